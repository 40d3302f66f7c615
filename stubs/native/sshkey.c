/*
 * Replacement of the app's native core: SSH key text helpers (see sshkey.h).
 */
#include "sshkey.h"

#include <openssl/bn.h>
#include <openssl/evp.h>
#include <pthread.h>
#include <sodium.h>
#include <stdlib.h>
#include <string.h>

#define OPENSSH_BEGIN "-----BEGIN OPENSSH PRIVATE KEY-----"
#define OPENSSH_END "-----END OPENSSH PRIVATE KEY-----"
#define OPENSSH_MAGIC "openssh-key-v1"

/* the private section's check words and key type; priv then points at the private fields */
static int open_section(openssh_key_t *k, const unsigned char *section, size_t len) {
    rd_t p = {section, len};
    uint32_t c1, c2;
    const unsigned char *t;
    size_t tl;
    if (rd_u32(&p, &c1) || rd_u32(&p, &c2) || c1 != c2 || rd_str(&p, &t, &tl)) return -1;
    k->priv = p.p;
    k->priv_len = p.left;
    return 0;
}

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
    const unsigned char *cipher, *kdf;
    size_t cipher_len, kdf_len;
    uint32_t n;
    if (rd_str(&r, &cipher, &cipher_len) || rd_str(&r, &kdf, &kdf_len) || rd_str(&r, &k->kdf_options, &k->kdf_options_len) || rd_u32(&r, &n) ||
        n != 1 || rd_str(&r, &k->pub, &k->pub_len) || rd_str(&r, &k->sealed, &k->sealed_len))
        goto bad;
    k->type = blob_type(k->pub, k->pub_len);
    k->encrypted = !(cipher_len == 4 && memcmp(cipher, "none", 4) == 0);
    if (k->encrypted && !(cipher_len == 10 && memcmp(cipher, "aes256-ctr", 10) == 0 && kdf_len == 6 && memcmp(kdf, "bcrypt", 6) == 0))
        k->sealed_len = 0; /* a cipher not read here */
    if (!k->encrypted && open_section(k, k->sealed, k->sealed_len)) goto bad;
    return k->type ? 0 : -1;
bad:
    openssh_free(k);
    return -1;
}

/* ---- bcrypt_pbkdf (OpenBSD), the key derivation of encrypted OpenSSH keys, on Blowfish ---- */

typedef struct {
    uint32_t P[18], S[4][256];
} blf_t;

static blf_t blf_initial; /* the hexadecimal digits of pi's fraction */
static pthread_once_t blf_once = PTHREAD_ONCE_INIT;

/* pi by Machin's formula, 16 atan(1/5) - 4 atan(1/239), in fixed point with 64 guard bits */
static void blf_init_pi(void) {
    int words = 18 + 4 * 256, bits = words * 32 + 64;
    BIGNUM *pi = BN_new(), *sum = BN_new(), *term = BN_new(), *t = BN_new();
    BN_zero(pi);
    for (int i = 0; i < 2; i++) {
        BN_ULONG x = i == 0 ? 5 : 239;
        BN_one(term);
        BN_lshift(term, term, bits);
        BN_div_word(term, x);
        BN_zero(sum);
        for (BN_ULONG k = 0; !BN_is_zero(term); k++) {
            BN_copy(t, term);
            BN_div_word(t, 2 * k + 1);
            k & 1 ? BN_sub(sum, sum, t) : BN_add(sum, sum, t);
            BN_div_word(term, x * x);
        }
        BN_mul_word(sum, i == 0 ? 16 : 4);
        i == 0 ? BN_add(pi, pi, sum) : BN_sub(pi, pi, sum);
    }
    BN_mask_bits(pi, bits);
    BN_rshift(pi, pi, 64);
    unsigned char *digits = malloc((size_t)words * 4);
    BN_bn2binpad(pi, digits, words * 4);
    uint32_t *w = &blf_initial.P[0];
    for (int i = 0; i < words; i++) w[i] = (uint32_t)digits[4 * i] << 24 | digits[4 * i + 1] << 16 | digits[4 * i + 2] << 8 | digits[4 * i + 3];
    free(digits);
    BN_free(pi); BN_free(sum); BN_free(term); BN_free(t);
}

static uint32_t blf_f(const blf_t *c, uint32_t x) {
    return ((c->S[0][x >> 24] + c->S[1][(x >> 16) & 0xff]) ^ c->S[2][(x >> 8) & 0xff]) + c->S[3][x & 0xff];
}

static void blf_encipher(const blf_t *c, uint32_t *l, uint32_t *r) {
    uint32_t xl = *l, xr = *r, t;
    for (int i = 0; i < 16; i++) {
        xl ^= c->P[i];
        xr ^= blf_f(c, xl);
        t = xl; xl = xr; xr = t;
    }
    *l = xr ^ c->P[17];
    *r = xl ^ c->P[16];
}

static uint32_t blf_word(const unsigned char *data, size_t len, size_t *at) {
    uint32_t w = 0;
    for (int i = 0; i < 4; i++, (*at)++) {
        if (*at >= len) *at = 0;
        w = w << 8 | data[*at];
    }
    return w;
}

/* the key schedule with the key, mixing in data (none when NULL) */
static void blf_expand(blf_t *c, const unsigned char *data, size_t data_len, const unsigned char *key, size_t key_len) {
    size_t j = 0;
    uint32_t l = 0, r = 0, *w = &c->P[0];
    for (int i = 0; i < 18; i++) c->P[i] ^= blf_word(key, key_len, &j);
    j = 0;
    for (int i = 0; i < 18 + 4 * 256; i += 2) {
        if (data) {
            l ^= blf_word(data, data_len, &j);
            r ^= blf_word(data, data_len, &j);
        }
        blf_encipher(c, &l, &r);
        w[i] = l;
        w[i + 1] = r;
    }
}

static void bcrypt_hash(const unsigned char *pass, const unsigned char *salt, unsigned char *out) {
    blf_t c = blf_initial;
    uint32_t data[8];
    size_t j = 0;
    blf_expand(&c, salt, 64, pass, 64);
    for (int i = 0; i < 64; i++) {
        blf_expand(&c, NULL, 0, salt, 64);
        blf_expand(&c, NULL, 0, pass, 64);
    }
    for (int i = 0; i < 8; i++) data[i] = blf_word((const unsigned char *)"OxychromaticBlowfishSwatDynamite", 32, &j);
    for (int i = 0; i < 64; i++)
        for (int b = 0; b < 8; b += 2) blf_encipher(&c, &data[b], &data[b + 1]);
    for (int i = 0; i < 8; i++)
        for (int b = 0; b < 4; b++) out[4 * i + b] = (unsigned char)(data[i] >> (8 * b));
    sodium_memzero(&c, sizeof c);
}

static void bcrypt_pbkdf(const char *pass, const unsigned char *salt, size_t salt_len, unsigned char *key, size_t key_len, uint32_t rounds) {
    unsigned char sha_pass[64], sha_salt[64], out[32], tmp[32], count_salt[4];
    size_t stride = (key_len + sizeof out - 1) / sizeof out, amount = (key_len + stride - 1) / stride, left = key_len;
    pthread_once(&blf_once, blf_init_pi);
    crypto_hash_sha512(sha_pass, (const unsigned char *)pass, strlen(pass));
    for (uint32_t count = 1; left > 0; count++) {
        count_salt[0] = (unsigned char)(count >> 24); count_salt[1] = (unsigned char)(count >> 16);
        count_salt[2] = (unsigned char)(count >> 8); count_salt[3] = (unsigned char)count;
        crypto_hash_sha512_state h;
        crypto_hash_sha512_init(&h);
        crypto_hash_sha512_update(&h, salt, salt_len);
        crypto_hash_sha512_update(&h, count_salt, 4);
        crypto_hash_sha512_final(&h, sha_salt);
        bcrypt_hash(sha_pass, sha_salt, tmp);
        memcpy(out, tmp, sizeof out);
        for (uint32_t i = 1; i < rounds; i++) {
            crypto_hash_sha512(sha_salt, tmp, sizeof tmp);
            bcrypt_hash(sha_pass, sha_salt, tmp);
            for (size_t b = 0; b < sizeof out; b++) out[b] ^= tmp[b];
        }
        size_t i;
        for (i = 0; i < (amount < left ? amount : left) && i * stride + count - 1 < key_len; i++) key[i * stride + count - 1] = out[i];
        left -= i;
    }
    sodium_memzero(sha_pass, sizeof sha_pass);
    sodium_memzero(out, sizeof out);
}

/* aes256-ctr over data in place, key and iv from bcrypt_pbkdf of the passphrase */
static int openssh_crypt(const char *pass, const unsigned char *salt, size_t salt_len, uint32_t rounds, unsigned char *data, size_t len) {
    unsigned char key[48];
    int out = 0;
    bcrypt_pbkdf(pass, salt, salt_len, key, sizeof key, rounds);
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    int ok = EVP_EncryptInit_ex(ctx, EVP_aes_256_ctr(), NULL, key, key + 32) && EVP_EncryptUpdate(ctx, data, &out, data, (int)len);
    EVP_CIPHER_CTX_free(ctx);
    sodium_memzero(key, sizeof key);
    return ok ? 0 : -1;
}

int openssh_open(openssh_key_t *k, const char *passphrase) {
    rd_t o = {k->kdf_options, k->kdf_options_len};
    const unsigned char *salt;
    size_t salt_len;
    uint32_t rounds;
    if (!k->encrypted || k->priv) return k->priv ? 0 : -1;
    if (!passphrase || !*passphrase || !k->sealed_len || k->sealed_len % 16 || rd_str(&o, &salt, &salt_len) || rd_u32(&o, &rounds)) return -1;
    unsigned char *section = (unsigned char *)k->sealed; /* in k->raw, which is ours */
    if (openssh_crypt(passphrase, salt, salt_len, rounds, section, k->sealed_len) || open_section(k, section, k->sealed_len)) {
        openssh_crypt(passphrase, salt, salt_len, rounds, section, k->sealed_len); /* back as it was */
        return -1;
    }
    return 0;
}

void openssh_free(openssh_key_t *k) {
    free(k->raw);
    free(k->type);
    memset(k, 0, sizeof *k);
}

char *openssh_armor(const char *type, const unsigned char *pub, size_t pub_len, const buf_t *priv_fields, const char *comment,
                    const char *passphrase) {
    buf_t f = {0}, s = {0}, kdf = {0};
    unsigned char salt[16];
    int sealed = passphrase && *passphrase;
    uint32_t check = randombytes_random();
    buf_u32(&s, check);
    buf_u32(&s, check);
    buf_cstr(&s, type);
    buf_add(&s, priv_fields->data, priv_fields->len);
    buf_cstr(&s, comment ? comment : "");
    for (unsigned char pad = 1; s.len % (sealed ? 16 : 8); pad++) buf_add(&s, &pad, 1);
    if (sealed) {
        randombytes_buf(salt, sizeof salt);
        buf_str(&kdf, salt, sizeof salt);
        buf_u32(&kdf, 16);
        openssh_crypt(passphrase, salt, sizeof salt, 16, s.data, s.len);
    }
    buf_add(&f, OPENSSH_MAGIC, sizeof OPENSSH_MAGIC);
    buf_cstr(&f, sealed ? "aes256-ctr" : "none");
    buf_cstr(&f, sealed ? "bcrypt" : "none");
    buf_str(&f, kdf.data, kdf.len);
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
    buf_free(&kdf);
    free(b64);
    return (char *)out.data;
}

char *sk_armor(const unsigned char *blob, size_t blob_len, unsigned char flags, const unsigned char *handle, size_t handle_len,
               const char *passphrase) {
    char *type = blob_type(blob, blob_len);
    if (type == NULL) return NULL;
    size_t skip = 4 + strlen(type);
    buf_t fields = {0};
    buf_add(&fields, blob + skip, blob_len - skip); /* the key and the application */
    buf_add(&fields, &flags, 1);
    buf_str(&fields, handle, handle_len);
    buf_str(&fields, "", 0); /* reserved */
    char *key = openssh_armor(type, blob, blob_len, &fields, "", passphrase);
    buf_free(&fields);
    free(type);
    return key;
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
