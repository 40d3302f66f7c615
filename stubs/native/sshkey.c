/*
 * Replacement of the app's native core: SSH key text helpers (see sshkey.h).
 */
#include "sshkey.h"

#include <sodium.h>
#include <stdlib.h>
#include <string.h>

#define OPENSSH_BEGIN "-----BEGIN OPENSSH PRIVATE KEY-----"
#define OPENSSH_END "-----END OPENSSH PRIVATE KEY-----"
#define OPENSSH_MAGIC "openssh-key-v1"

int openssh_parse(const char *text, openssh_key_t *k) {
    memset(k, 0, sizeof *k);
    const char *b = text ? strstr(text, OPENSSH_BEGIN) : NULL, *e = b ? strstr(b, OPENSSH_END) : NULL;
    if (!b || !e) return -1;
    b += strlen(OPENSSH_BEGIN);
    char *body = strndup(b, (size_t)(e - b));
    size_t len;
    k->raw = b64_decode(body, &len);
    free(body);
    if (k->raw == NULL || len < sizeof OPENSSH_MAGIC || memcmp(k->raw, OPENSSH_MAGIC, sizeof OPENSSH_MAGIC) != 0) goto bad;
    rd_t r = {k->raw + sizeof OPENSSH_MAGIC, len - sizeof OPENSSH_MAGIC};
    const unsigned char *cipher, *kdf, *opts, *priv;
    size_t cipher_len, kdf_len, opts_len, priv_len;
    uint32_t n;
    if (rd_str(&r, &cipher, &cipher_len) || rd_str(&r, &kdf, &kdf_len) || rd_str(&r, &opts, &opts_len) || rd_u32(&r, &n) || n != 1 ||
        rd_str(&r, &k->pub, &k->pub_len) || rd_str(&r, &priv, &priv_len))
        goto bad;
    k->type = blob_type(k->pub, k->pub_len);
    k->encrypted = !(cipher_len == 4 && memcmp(cipher, "none", 4) == 0);
    if (!k->encrypted) {
        rd_t p = {priv, priv_len};
        uint32_t c1, c2;
        const unsigned char *t;
        size_t tl;
        if (rd_u32(&p, &c1) || rd_u32(&p, &c2) || c1 != c2 || rd_str(&p, &t, &tl)) goto bad;
        k->priv = p.p;
        k->priv_len = p.left;
    }
    return k->type ? 0 : -1;
bad:
    openssh_free(k);
    return -1;
}

void openssh_free(openssh_key_t *k) {
    free(k->raw);
    free(k->type);
    memset(k, 0, sizeof *k);
}

char *openssh_armor(const char *type, const unsigned char *pub, size_t pub_len, const buf_t *priv_fields, const char *comment) {
    buf_t f = {0}, s = {0};
    uint32_t check = randombytes_random();
    buf_u32(&s, check);
    buf_u32(&s, check);
    buf_cstr(&s, type);
    buf_add(&s, priv_fields->data, priv_fields->len);
    buf_cstr(&s, comment ? comment : "");
    for (unsigned char pad = 1; s.len % 8; pad++) buf_add(&s, &pad, 1);
    buf_add(&f, OPENSSH_MAGIC, sizeof OPENSSH_MAGIC);
    buf_cstr(&f, "none");
    buf_cstr(&f, "none");
    buf_cstr(&f, "");
    buf_u32(&f, 1);
    buf_str(&f, pub, pub_len);
    buf_str(&f, s.data, s.len);
    char *b64 = b64_encode(f.data, f.len, 1);
    size_t n = strlen(b64);
    buf_t out = {0};
    buf_add(&out, OPENSSH_BEGIN "\n", strlen(OPENSSH_BEGIN) + 1);
    for (size_t i = 0; i < n; i += 70) {
        buf_add(&out, b64 + i, n - i < 70 ? n - i : 70);
        buf_add(&out, "\n", 1);
    }
    buf_add(&out, OPENSSH_END "\n", strlen(OPENSSH_END) + 2);
    sodium_memzero(s.data, s.len);
    buf_free(&s);
    buf_free(&f);
    free(b64);
    return (char *)out.data;
}

char *blob_type(const unsigned char *blob, size_t len) {
    rd_t r = {blob, len};
    const unsigned char *t;
    size_t tl;
    if (blob == NULL || rd_str(&r, &t, &tl) || tl == 0) return NULL;
    return strndup((const char *)t, tl);
}

char *public_line(const unsigned char *blob, size_t len) {
    char *type = blob_type(blob, len);
    if (type == NULL) return NULL;
    char *b64 = b64_encode(blob, len, 1);
    char *r = malloc(strlen(type) + strlen(b64) + 2);
    sprintf(r, "%s %s", type, b64);
    free(type);
    free(b64);
    return r;
}

unsigned char *public_blob(const char *line, size_t *len) {
    if (line == NULL) return NULL;
    while (*line == ' ' || *line == '\t' || *line == '\n' || *line == '\r') line++;
    const char *sp = strchr(line, ' ');
    if (sp == NULL) return NULL;
    sp++;
    size_t n = strcspn(sp, " \t\r\n");
    char *b64 = strndup(sp, n);
    unsigned char *blob = b64_decode(b64, len);
    free(b64);
    char *type = blob ? blob_type(blob, *len) : NULL;
    int ok = type && strncmp(line, type, strlen(type)) == 0;
    free(type);
    if (!ok) {
        free(blob);
        return NULL;
    }
    return blob;
}

char *fingerprint(const unsigned char *blob, size_t len) {
    unsigned char hash[crypto_hash_sha256_BYTES];
    crypto_hash_sha256(hash, blob, len);
    char *b64 = b64_encode(hash, sizeof hash, 0);
    char *r = malloc(strlen(b64) + 8);
    sprintf(r, "SHA256:%s", b64);
    free(b64);
    return r;
}

int key_type_code(const char *type) {
    if (type == NULL) return 7;
    if (strncmp(type, "ssh-rsa", 7) == 0 || strncmp(type, "rsa-sha2", 8) == 0) return 0;
    if (strncmp(type, "ssh-dss", 7) == 0) return 1;
    if (strncmp(type, "ecdsa-sha2-", 11) == 0) return 2;
    if (strncmp(type, "ssh-ed25519", 11) == 0) return 3;
    if (strncmp(type, "sk-ecdsa-", 9) == 0) return 4;
    if (strncmp(type, "sk-ssh-ed25519", 14) == 0) return 5;
    if (strncmp(type, "ssh-mldsa", 9) == 0) return 6;
    return 7;
}

/* answers libssh's passphrase request with none: without a callback, OpenSSL would ask on the terminal for the
   passphrase of an encrypted PEM key, and wait there */
static int no_passphrase(const char *prompt, char *buf, size_t len, int echo, int verify, void *userdata) {
    (void)prompt; (void)buf; (void)len; (void)echo; (void)verify; (void)userdata;
    return -1;
}

ssh_key import_private(const char *text, const char *passphrase) {
    ssh_key key = NULL;
    if (text == NULL || ssh_pki_import_privkey_base64(text, passphrase && *passphrase ? passphrase : NULL, no_passphrase, NULL, &key) != SSH_OK)
        return NULL;
    return key;
}

unsigned char *key_blob(ssh_key key, size_t *len) {
    ssh_key pub = NULL;
    char *b64 = NULL;
    unsigned char *blob = NULL;
    if (ssh_key_is_private(key) ? ssh_pki_export_privkey_to_pubkey(key, &pub) != SSH_OK : (pub = key, 0)) return NULL;
    if (ssh_pki_export_pubkey_base64(pub, &b64) == SSH_OK) blob = b64_decode(b64, len);
    ssh_string_free_char(b64);
    if (pub != key) ssh_key_free(pub);
    return blob;
}
