/*
 * Replacement of the app's native core: Certificate.signCertificate, an OpenSSH user certificate
 * (PROTOCOL.certkeys: "<type>-cert-v01@openssh.com") for a public key, signed with a CA private
 * key: Ed25519 with libsodium, RSA (rsa-sha2-512) and ECDSA with OpenSSL. Validity 0 means from
 * the beginning and forever. Returns the certificate as an OpenSSH public key line, or null.
 */
#include "sshkey.h"

#include <openssl/evp.h>
#include <openssl/pem.h>
#include <sodium.h>
#include <stdlib.h>
#include <string.h>

#include "com_valmenex_termius_libtermius_Certificate.h"

static void put_u64(buf_t *b, uint64_t v) {
    buf_u32(b, (uint32_t)(v >> 32));
    buf_u32(b, (uint32_t)v);
}

static int der_to_mpints(const unsigned char *der, size_t len, buf_t *out) {
    size_t i = 0;
    if (len < 8 || der[i++] != 0x30) return -1;
    if (der[i] & 0x80) i += 1 + (der[i] & 0x7f); else i++;
    for (int k = 0; k < 2; k++) {
        if (i + 2 > len || der[i++] != 0x02) return -1;
        size_t n = der[i++];
        if (i + n > len) return -1;
        buf_str(out, der + i, n);
        i += n;
    }
    return 0;
}

/* the signature blob (string algorithm, string signature) of data with the CA key */
static int sign(ssh_key ca, const char *ca_type, const buf_t *data, buf_t *sig) {
    char *text = NULL;
    int rc = -1;
    if (ssh_pki_export_privkey_base64(ca, NULL, NULL, NULL, &text) != SSH_OK) return -1;
    if (strcmp(ca_type, "ssh-ed25519") == 0) {
        openssh_key_t k;
        if (openssh_parse(text, &k) == 0 && !k.encrypted) {
            rd_t r = {k.priv, k.priv_len};
            const unsigned char *pk, *sk;
            size_t pl, sl;
            unsigned char s[crypto_sign_BYTES];
            if (rd_str(&r, &pk, &pl) == 0 && rd_str(&r, &sk, &sl) == 0 && sl == crypto_sign_SECRETKEYBYTES) {
                crypto_sign_detached(s, NULL, data->data, data->len, sk);
                buf_cstr(sig, "ssh-ed25519");
                buf_str(sig, s, sizeof s);
                rc = 0;
            }
            openssh_free(&k);
        }
    } else {
        BIO *bio = BIO_new_mem_buf(text, -1);
        EVP_PKEY *pkey = PEM_read_bio_PrivateKey(bio, NULL, NULL, NULL);
        BIO_free(bio);
        int rsa = strcmp(ca_type, "ssh-rsa") == 0;
        const EVP_MD *md = rsa || strstr(ca_type, "521") ? EVP_sha512() : strstr(ca_type, "384") ? EVP_sha384() : EVP_sha256();
        EVP_MD_CTX *ctx = EVP_MD_CTX_new();
        size_t len = 0;
        if (pkey && EVP_DigestSignInit(ctx, NULL, md, NULL, pkey) == 1 && EVP_DigestSign(ctx, NULL, &len, data->data, data->len) == 1) {
            unsigned char *s = malloc(len);
            if (EVP_DigestSign(ctx, s, &len, data->data, data->len) == 1) {
                buf_t inner = {0};
                buf_cstr(sig, rsa ? "rsa-sha2-512" : ca_type);
                if (rsa) buf_add(&inner, s, len);
                rc = rsa ? 0 : der_to_mpints(s, len, &inner);
                buf_str(sig, inner.data, inner.len);
                buf_free(&inner);
            }
            free(s);
        }
        EVP_MD_CTX_free(ctx);
        EVP_PKEY_free(pkey);
    }
    sodium_memzero(text, strlen(text));
    ssh_string_free_char(text);
    return rc;
}

static int cmp_str(const void *a, const void *b) {
    return strcmp(*(char *const *)a, *(char *const *)b);
}

/* the strings of a String[] (sorted when asked), NULL-free */
static int strings_of(JNIEnv *env, jobjectArray a, char ***out, int sorted) {
    jsize n = a ? (*env)->GetArrayLength(env, a) : 0;
    char **r = calloc((size_t)n + 1, sizeof *r);
    int k = 0;
    for (jsize i = 0; i < n; i++) {
        char *s = jstr_dup(env, (*env)->GetObjectArrayElement(env, a, i));
        if (s) r[k++] = s;
    }
    if (sorted) qsort(r, (size_t)k, sizeof *r, cmp_str);
    *out = r;
    return k;
}

static void free_strings(char **s, int n) {
    for (int i = 0; i < n; i++) free(s[i]);
    free(s);
}

JNIEXPORT jstring JNICALL Java_com_valmenex_termius_libtermius_Certificate_signCertificate(JNIEnv *env, jclass cls, jobject params) {
    (void)cls;
    if (params == NULL) return NULL;
    char *ca_text = call_str(env, params, "getCa"), *pass = call_str(env, params, "getPassphrase");
    char *pub_line = call_str(env, params, "getPublicKey"), *key_id = call_str(env, params, "getKeyId");
    size_t pub_len = 0, ca_len = 0;
    unsigned char *pub = public_blob(pub_line, &pub_len);
    ssh_key ca = import_private(ca_text, pass);
    unsigned char *ca_pub = ca ? key_blob(ca, &ca_len) : NULL;
    char *type = pub ? blob_type(pub, pub_len) : NULL, *ca_type = ca_pub ? blob_type(ca_pub, ca_len) : NULL;
    jstring result = NULL;
    if (type && ca_type && !strstr(type, "-cert-v01@")) {
        char cert_type[128];
        snprintf(cert_type, sizeof cert_type, "%s-cert-v01@openssh.com", type);
        buf_t c = {0}, list = {0}, sig = {0};
        unsigned char nonce[32];
        randombytes_buf(nonce, sizeof nonce);
        buf_cstr(&c, cert_type);
        buf_str(&c, nonce, sizeof nonce);
        buf_add(&c, pub + 4 + strlen(type), pub_len - 4 - strlen(type)); /* the key's own fields */
        put_u64(&c, (uint32_t)call_int(env, params, "getSerial", "()I"));
        buf_u32(&c, 1); /* SSH_CERT_TYPE_USER */
        buf_cstr(&c, key_id ? key_id : "");
        char **items;
        int n = strings_of(env, call_obj(env, params, "getPrincipals", "()[Ljava/lang/String;"), &items, 0);
        for (int i = 0; i < n; i++) buf_cstr(&list, items[i]);
        free_strings(items, n);
        buf_str(&c, list.data, list.len);
        list.len = 0;
        int after = call_int(env, params, "getValidAfter", "()I"), before = call_int(env, params, "getValidBefore", "()I");
        put_u64(&c, (uint32_t)after);
        put_u64(&c, before == 0 ? UINT64_MAX : (uint32_t)before);
        jobjectArray options = call_obj(env, params, "getCriticalOptions", "()[Lcom/valmenex/termius/libtermius/SshCertificateInfo$CriticalOption;");
        jsize on = options ? (*env)->GetArrayLength(env, options) : 0;
        for (jsize i = 0; i < on; i++) { /* sent in the order given: the app gives them sorted */
            jobject o = (*env)->GetObjectArrayElement(env, options, i);
            char *name = field_str(env, o, "name"), *value = field_str(env, o, "value");
            buf_t v = {0};
            if (value && *value) buf_cstr(&v, value);
            buf_cstr(&list, name ? name : "");
            buf_str(&list, v.data, v.len);
            buf_free(&v);
            free(name);
            free(value);
        }
        buf_str(&c, list.data, list.len);
        list.len = 0;
        n = strings_of(env, call_obj(env, params, "getExtensions", "()[Ljava/lang/String;"), &items, 1);
        for (int i = 0; i < n; i++) {
            buf_cstr(&list, items[i]);
            buf_str(&list, "", 0);
        }
        free_strings(items, n);
        buf_str(&c, list.data, list.len);
        buf_str(&c, "", 0); /* reserved */
        buf_str(&c, ca_pub, ca_len);
        if (sign(ca, ca_type, &c, &sig) == 0) {
            buf_str(&c, sig.data, sig.len);
            char *line = public_line(c.data, c.len);
            result = jstr_new(env, line);
            free(line);
        }
        buf_free(&c);
        buf_free(&list);
        buf_free(&sig);
    }
    ssh_key_free(ca);
    free(ca_pub);
    free(ca_type);
    free(type);
    free(pub);
    free(ca_text);
    free(pass);
    free(pub_line);
    free(key_id);
    return result;
}
