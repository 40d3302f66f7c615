/*
 * Replacement of the app's native core: Keygen, on Debian's libssh (generation, import and export
 * of private keys: PEM, PKCS#8 and OpenSSH formats), OpenSSL (DER public keys, PuTTY's ciphers)
 * and libsodium (Argon2 of PuTTY v3 files). PuTTY (.ppk v2 and v3) keys are read here and written
 * out as unencrypted OpenSSH keys. A key that can't be read gives an SshKey of KEY_TYPE_UNKNOWN
 * with no key strings.
 */
#include "sshkey.h"

#include <ctype.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>
#include <openssl/sha.h>
#include <openssl/x509.h>
#include <sodium.h>
#include <stdlib.h>
#include <string.h>

#include "com_valmenex_termius_libtermius_Keygen.h"

static jobject new_ssh_key(JNIEnv *env, int type, const char *fp, const char *pub, const char *priv) {
    jmethodID ctor = (*env)->GetMethodID(env, g_cls.ssh_key, "<init>", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    jstring a = jstr_new(env, fp), b = jstr_new(env, pub), c = jstr_new(env, priv);
    jobject k = (*env)->NewObject(env, g_cls.ssh_key, ctor, (jint)type, a, b, c);
    if (a) (*env)->DeleteLocalRef(env, a);
    if (b) (*env)->DeleteLocalRef(env, b);
    if (c) (*env)->DeleteLocalRef(env, c);
    return k;
}

/* SshKey of a libssh private key, written again with the passphrase (none when NULL or empty) */
static jobject ssh_key_of(JNIEnv *env, ssh_key key, const char *passphrase, int with_public) {
    size_t len;
    unsigned char *blob = key_blob(key, &len);
    char *priv = NULL;
    if (blob == NULL || ssh_pki_export_privkey_base64(key, passphrase && *passphrase ? passphrase : NULL, NULL, NULL, &priv) != SSH_OK) {
        free(blob);
        return new_ssh_key(env, 7, NULL, NULL, NULL);
    }
    char *type = blob_type(blob, len), *fp = fingerprint(blob, len), *pub = with_public ? public_line(blob, len) : NULL;
    jobject r = new_ssh_key(env, key_type_code(type), fp, pub, priv);
    free(type);
    free(fp);
    free(pub);
    free(blob);
    ssh_string_free_char(priv);
    return r;
}

/* ---- PuTTY .ppk ---- */

typedef struct {
    int version;
    char *alg, *enc, *comment, *kdf, *mac;
    unsigned char *pub, *priv, *salt;
    size_t pub_len, priv_len, salt_len;
    unsigned long memory, passes, parallelism;
} ppk_t;

static void ppk_free(ppk_t *p) {
    free(p->alg); free(p->enc); free(p->comment); free(p->kdf); free(p->mac);
    free(p->pub); free(p->priv); free(p->salt);
    memset(p, 0, sizeof *p);
}

static char *trim(char *s) {
    while (*s == ' ' || *s == '\t') s++;
    char *e = s + strlen(s);
    while (e > s && (e[-1] == '\r' || e[-1] == ' ' || e[-1] == '\t')) *--e = 0;
    return s;
}

static unsigned char *hex_decode(const char *hex, size_t *len) {
    size_t n = strlen(hex) / 2, bin_len;
    unsigned char *r = malloc(n + 1);
    if (sodium_hex2bin(r, n, hex, strlen(hex), NULL, &bin_len, NULL) != 0) {
        free(r);
        return NULL;
    }
    *len = bin_len;
    return r;
}

static int ppk_parse(const char *text, ppk_t *p) {
    memset(p, 0, sizeof *p);
    if (text == NULL || strncmp(text, "PuTTY-User-Key-File-", 20) != 0) return -1;
    char *copy = strdup(text), *save = NULL;
    int rc = 0;
    for (char *line = strtok_r(copy, "\n", &save); line && rc == 0; line = strtok_r(NULL, "\n", &save)) {
        char *colon = strchr(line, ':');
        if (!colon) continue;
        *colon = 0;
        char *key = line, *value = trim(colon + 1);
        if (strncmp(key, "PuTTY-User-Key-File-", 20) == 0) {
            p->version = atoi(key + 20);
            p->alg = strdup(value);
        } else if (strcmp(key, "Encryption") == 0) p->enc = strdup(value);
        else if (strcmp(key, "Comment") == 0) p->comment = strdup(value);
        else if (strcmp(key, "Key-Derivation") == 0) p->kdf = strdup(value);
        else if (strcmp(key, "Argon2-Memory") == 0) p->memory = strtoul(value, NULL, 10);
        else if (strcmp(key, "Argon2-Passes") == 0) p->passes = strtoul(value, NULL, 10);
        else if (strcmp(key, "Argon2-Parallelism") == 0) p->parallelism = strtoul(value, NULL, 10);
        else if (strcmp(key, "Argon2-Salt") == 0) rc = (p->salt = hex_decode(value, &p->salt_len)) ? 0 : -1;
        else if (strcmp(key, "Private-MAC") == 0) p->mac = strdup(value);
        else if (strcmp(key, "Public-Lines") == 0 || strcmp(key, "Private-Lines") == 0) {
            int n = atoi(value);
            buf_t b64 = {0};
            for (int i = 0; i < n; i++) {
                char *l = strtok_r(NULL, "\n", &save);
                if (!l) break;
                l = trim(l);
                buf_add(&b64, l, strlen(l));
            }
            buf_add(&b64, "", 1);
            size_t len = 0;
            unsigned char *bin = b64_decode((char *)b64.data, &len);
            buf_free(&b64);
            if (key[1] == 'u') { p->pub = bin; p->pub_len = len; } else { p->priv = bin; p->priv_len = len; }
            if (!bin) rc = -1;
        }
    }
    free(copy);
    if (rc || (p->version != 2 && p->version != 3) || !p->alg || !p->enc || !p->pub || !p->priv || !p->mac) {
        ppk_free(p);
        return -1;
    }
    return 0;
}

static int ppk_encrypted(const ppk_t *p) {
    return strcmp(p->enc, "none") != 0;
}

/* decrypts the private blob in place and checks the MAC: 0 when the passphrase is right */
static int ppk_open(ppk_t *p, const char *passphrase) {
    const char *pass = passphrase ? passphrase : "";
    unsigned char key[80] = {0}, mac_key[32], mac[32];
    size_t mac_key_len = 0;
    const unsigned char *cipher_key = key, *iv = NULL;
    unsigned char zero_iv[16] = {0};
    if (p->version == 2) {
        unsigned char h[2][SHA_DIGEST_LENGTH];
        for (uint32_t i = 0; i < 2 && ppk_encrypted(p); i++) {
            SHA_CTX c;
            unsigned char seq[4] = {0, 0, 0, (unsigned char)i};
            SHA1_Init(&c);
            SHA1_Update(&c, seq, 4);
            SHA1_Update(&c, pass, strlen(pass));
            SHA1_Final(h[i], &c);
        }
        memcpy(key, h, 32);
        iv = zero_iv;
        SHA_CTX c;
        SHA1_Init(&c);
        SHA1_Update(&c, "putty-private-key-file-mac-key", 30);
        if (ppk_encrypted(p)) SHA1_Update(&c, pass, strlen(pass));
        SHA1_Final(mac_key, &c);
        mac_key_len = SHA_DIGEST_LENGTH;
    } else if (ppk_encrypted(p)) {
        int alg = p->kdf && strcmp(p->kdf, "Argon2id") == 0 ? crypto_pwhash_ALG_ARGON2ID13
                  : p->kdf && strcmp(p->kdf, "Argon2i") == 0 ? crypto_pwhash_ALG_ARGON2I13 : -1;
        /* libsodium has Argon2i and Argon2id with one lane; PuTTY writes Argon2id with one by default */
        if (alg < 0 || p->parallelism != 1 || p->salt_len != crypto_pwhash_SALTBYTES ||
            crypto_pwhash(key, 80, pass, strlen(pass), p->salt, p->passes, (size_t)p->memory * 1024, alg) != 0)
            return -1;
        iv = key + 32;
        memcpy(mac_key, key + 48, 32);
        mac_key_len = 32;
    }
    if (ppk_encrypted(p)) {
        if (strcmp(p->enc, "aes256-cbc") != 0 || p->priv_len % 16) return -1;
        EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
        int out1 = 0, out2 = 0;
        int ok = EVP_DecryptInit_ex(ctx, EVP_aes_256_cbc(), NULL, cipher_key, iv) && EVP_CIPHER_CTX_set_padding(ctx, 0) &&
                 EVP_DecryptUpdate(ctx, p->priv, &out1, p->priv, (int)p->priv_len) && EVP_DecryptFinal_ex(ctx, p->priv + out1, &out2);
        EVP_CIPHER_CTX_free(ctx);
        if (!ok) return -1;
    }
    buf_t m = {0};
    buf_cstr(&m, p->alg);
    buf_cstr(&m, p->enc);
    buf_cstr(&m, p->comment ? p->comment : "");
    buf_str(&m, p->pub, p->pub_len);
    buf_str(&m, p->priv, p->priv_len);
    unsigned int mac_len = 0;
    HMAC(p->version == 2 ? EVP_sha1() : EVP_sha256(), mac_key, (int)mac_key_len, m.data, m.len, mac, &mac_len);
    buf_free(&m);
    char hex[65];
    sodium_bin2hex(hex, sizeof hex, mac, mac_len);
    sodium_memzero(key, sizeof key);
    return strcasecmp(hex, p->mac) == 0 ? 0 : -1;
}

/* the private fields OpenSSH writes after the key type, from PuTTY's public and private blobs */
static int ppk_to_openssh_fields(const ppk_t *p, buf_t *out) {
    rd_t pub = {p->pub, p->pub_len}, priv = {p->priv, p->priv_len};
    const unsigned char *t, *a, *b, *c, *d;
    size_t tl, al, bl, cl, dl;
    if (rd_str(&pub, &t, &tl)) return -1;
    if (strcmp(p->alg, "ssh-rsa") == 0) {
        const unsigned char *e, *n, *pp, *q, *iq, *dd;
        size_t el, nl, pl, ql, il, ddl;
        if (rd_str(&pub, &e, &el) || rd_str(&pub, &n, &nl) || rd_str(&priv, &dd, &ddl) || rd_str(&priv, &pp, &pl) ||
            rd_str(&priv, &q, &ql) || rd_str(&priv, &iq, &il))
            return -1;
        buf_str(out, n, nl); buf_str(out, e, el); buf_str(out, dd, ddl);
        buf_str(out, iq, il); buf_str(out, pp, pl); buf_str(out, q, ql);
    } else if (strcmp(p->alg, "ssh-dss") == 0) {
        const unsigned char *x;
        size_t xl;
        if (rd_str(&pub, &a, &al) || rd_str(&pub, &b, &bl) || rd_str(&pub, &c, &cl) || rd_str(&pub, &d, &dl) || rd_str(&priv, &x, &xl))
            return -1;
        buf_str(out, a, al); buf_str(out, b, bl); buf_str(out, c, cl); buf_str(out, d, dl); buf_str(out, x, xl);
    } else if (strncmp(p->alg, "ecdsa-sha2-", 11) == 0) {
        if (rd_str(&pub, &a, &al) || rd_str(&pub, &b, &bl) || rd_str(&priv, &c, &cl)) return -1;
        buf_str(out, a, al); buf_str(out, b, bl); buf_str(out, c, cl);
    } else if (strcmp(p->alg, "ssh-ed25519") == 0) {
        unsigned char seed[32] = {0}, pk[32], sk[64];
        if (rd_str(&pub, &a, &al) || al != 32 || rd_str(&priv, &b, &bl) || bl > 32) return -1;
        memcpy(seed, b, bl); /* little-endian, so the bytes PuTTY left out are trailing zeros */
        crypto_sign_seed_keypair(pk, sk, seed);
        if (memcmp(pk, a, 32) != 0) return -1;
        buf_str(out, pk, 32);
        buf_str(out, sk, 64);
        sodium_memzero(sk, sizeof sk);
        sodium_memzero(seed, sizeof seed);
    } else {
        return -1;
    }
    return 0;
}

char *ppk_to_openssh(const char *text, const char *passphrase) {
    ppk_t p;
    buf_t fields = {0};
    char *r = NULL;
    if (ppk_parse(text, &p) != 0) return NULL;
    if (ppk_open(&p, passphrase) == 0 && ppk_to_openssh_fields(&p, &fields) == 0)
        r = openssh_armor(p.alg, p.pub, p.pub_len, &fields, p.comment, NULL);
    if (fields.data) sodium_memzero(fields.data, fields.len);
    buf_free(&fields);
    ppk_free(&p);
    return r;
}

/* ---- natives ---- */

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_Keygen_generateSshKey(JNIEnv *env, jclass cls, jobject options) {
    (void)cls;
    int type = call_int(env, options, "getKeyType", "()I"), bits = call_int(env, options, "getBits", "()I");
    char *curve = call_str(env, options, "getCurve"), *password = call_str(env, options, "getPassword");
    int with_public = call_bool(env, options, "getIncludePublicKey", "()Z");
    enum ssh_keytypes_e t = SSH_KEYTYPE_UNKNOWN;
    switch (type) {
    case 0: t = SSH_KEYTYPE_RSA; bits = bits > 0 ? bits : 3072; break;
    case 1: t = SSH_KEYTYPE_DSS; bits = 1024; break;
    case 2:
        t = curve && strstr(curve, "521") ? SSH_KEYTYPE_ECDSA_P521 : curve && strstr(curve, "384") ? SSH_KEYTYPE_ECDSA_P384 : SSH_KEYTYPE_ECDSA_P256;
        bits = t == SSH_KEYTYPE_ECDSA_P521 ? 521 : t == SSH_KEYTYPE_ECDSA_P384 ? 384 : 256;
        break;
    case 3: t = SSH_KEYTYPE_ED25519; bits = 0; break;
    }
    ssh_key key = NULL;
    jobject r;
    if (t == SSH_KEYTYPE_UNKNOWN || ssh_pki_generate(t, bits, &key) != SSH_OK) {
        throw_new(env, g_cls.illegal_argument, "Can't generate keys of type %d", type);
        r = NULL;
    } else {
        r = ssh_key_of(env, key, password, with_public);
    }
    ssh_key_free(key);
    free(curve);
    free(password);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_valmenex_termius_libtermius_Keygen_generateSshKeyFromDERPublicKey(JNIEnv *env, jclass cls, jbyteArray der) {
    (void)cls;
    size_t len;
    unsigned char *data = jbytes_dup(env, der, &len);
    const unsigned char *p = data;
    EVP_PKEY *pkey = data ? d2i_PUBKEY(NULL, &p, (long)len) : NULL;
    free(data);
    if (pkey == NULL) return NULL;
    buf_t blob = {0};
    int id = EVP_PKEY_base_id(pkey);
    if (id == EVP_PKEY_EC) {
        char group[64] = "";
        size_t gl;
        EVP_PKEY_get_utf8_string_param(pkey, "group", group, sizeof group, &gl);
        const char *curve = strcmp(group, "prime256v1") == 0 ? "nistp256" : strcmp(group, "secp384r1") == 0 ? "nistp384" : strcmp(group, "secp521r1") == 0 ? "nistp521" : NULL;
        unsigned char q[200];
        size_t ql = 0;
        if (curve && EVP_PKEY_get_octet_string_param(pkey, "encoded-pub-key", q, sizeof q, &ql)) {
            char type[32];
            snprintf(type, sizeof type, "ecdsa-sha2-%s", curve);
            buf_cstr(&blob, type);
            buf_cstr(&blob, curve);
            buf_str(&blob, q, ql);
        }
    } else if (id == EVP_PKEY_ED25519) {
        unsigned char pk[32];
        size_t pl = sizeof pk;
        if (EVP_PKEY_get_raw_public_key(pkey, pk, &pl)) {
            buf_cstr(&blob, "ssh-ed25519");
            buf_str(&blob, pk, pl);
        }
    } else if (id == EVP_PKEY_RSA) {
        BIGNUM *n = NULL, *e = NULL;
        if (EVP_PKEY_get_bn_param(pkey, "n", &n) && EVP_PKEY_get_bn_param(pkey, "e", &e)) {
            buf_cstr(&blob, "ssh-rsa");
            BIGNUM *both[2] = {e, n};
            for (int i = 0; i < 2; i++) {
                int nb = BN_num_bytes(both[i]);
                unsigned char *m = calloc(1, (size_t)nb + 1);
                BN_bn2bin(both[i], m + 1);
                int lead = m[1] & 0x80 ? 0 : 1; /* an mpint keeps a zero byte before a set top bit */
                buf_str(&blob, m + lead, (size_t)nb + 1 - (size_t)lead);
                free(m);
            }
        }
        BN_free(n);
        BN_free(e);
    }
    EVP_PKEY_free(pkey);
    char *line = blob.len ? public_line(blob.data, blob.len) : NULL;
    buf_free(&blob);
    jstring r = jstr_new(env, line);
    free(line);
    return r;
}

static int armored(const char *key) {
    return key && (strstr(key, "-----BEGIN ") != NULL) && strstr(key, " PRIVATE KEY-----") != NULL;
}

static int pem_encrypted(const char *key) {
    openssh_key_t k;
    if (openssh_parse(key, &k) == 0) {
        int e = k.encrypted;
        openssh_free(&k);
        return e;
    }
    return strstr(key, "Proc-Type: 4,ENCRYPTED") != NULL || strstr(key, "BEGIN ENCRYPTED PRIVATE KEY") != NULL;
}

JNIEXPORT jboolean JNICALL Java_com_valmenex_termius_libtermius_Keygen_checkPrivateKeyIsPuttyKey(JNIEnv *env, jclass cls, jstring key) {
    (void)cls;
    char *k = jstr_dup(env, key);
    ppk_t p;
    int r = ppk_parse(k, &p) == 0;
    if (r) ppk_free(&p);
    free(k);
    return (jboolean)r;
}

JNIEXPORT jboolean JNICALL Java_com_valmenex_termius_libtermius_Keygen_checkPuttyKeyIsEncrypted(JNIEnv *env, jclass cls, jstring key) {
    (void)cls;
    char *k = jstr_dup(env, key);
    ppk_t p;
    int r = ppk_parse(k, &p) == 0 && ppk_encrypted(&p);
    if (p.alg) ppk_free(&p);
    free(k);
    return (jboolean)r;
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_Keygen_generateSshKeyFromPuttyKey(JNIEnv *env, jclass cls, jstring key,
                                                                                                 jstring passphrase, jboolean isEncrypted) {
    (void)cls;
    char *k = jstr_dup(env, key), *pass = isEncrypted ? jstr_dup(env, passphrase) : NULL;
    ppk_t p;
    jobject r = NULL;
    buf_t fields = {0};
    if (ppk_parse(k, &p) == 0 && ppk_open(&p, pass) == 0 && ppk_to_openssh_fields(&p, &fields) == 0) {
        char *text = openssh_armor(p.alg, p.pub, p.pub_len, &fields, p.comment, NULL);
        char *fp = fingerprint(p.pub, p.pub_len), *pub = public_line(p.pub, p.pub_len);
        r = new_ssh_key(env, key_type_code(p.alg), fp, pub, text);
        sodium_memzero(text, strlen(text));
        free(text);
        free(fp);
        free(pub);
    }
    if (fields.data) sodium_memzero(fields.data, fields.len);
    buf_free(&fields);
    if (p.alg) ppk_free(&p);
    free(k);
    free(pass);
    return r ? r : new_ssh_key(env, 7, NULL, NULL, NULL);
}

JNIEXPORT jboolean JNICALL Java_com_valmenex_termius_libtermius_Keygen_validatePrivateKeyFormat(JNIEnv *env, jclass cls, jstring key) {
    (void)cls;
    char *k = jstr_dup(env, key);
    ppk_t p;
    int r = 0;
    if (ppk_parse(k, &p) == 0) {
        r = 1; /* PuTTY's, read by generateSshKeyFromPuttyKey (with its passphrase when encrypted) */
        ppk_free(&p);
    } else if (armored(k)) {
        if (pem_encrypted(k)) {
            r = 1; /* readable once the passphrase is given */
        } else {
            ssh_key s = import_private(k, NULL);
            r = s != NULL;
            ssh_key_free(s);
        }
    }
    free(k);
    return (jboolean)r;
}

JNIEXPORT jboolean JNICALL Java_com_valmenex_termius_libtermius_Keygen_checkPrivateKeyEncrypted(JNIEnv *env, jclass cls, jstring key) {
    (void)cls;
    char *k = jstr_dup(env, key);
    ppk_t p;
    int r = 0;
    if (armored(k)) {
        r = pem_encrypted(k);
    } else if (ppk_parse(k, &p) == 0) {
        r = ppk_encrypted(&p);
        ppk_free(&p);
    }
    free(k);
    return (jboolean)r;
}

JNIEXPORT jboolean JNICALL Java_com_valmenex_termius_libtermius_Keygen_checkPrivateKeyEncryptedWithPassword(JNIEnv *env, jclass cls, jstring key,
                                                                                                          jstring passphrase) {
    (void)cls;
    char *k = jstr_dup(env, key), *pass = jstr_dup(env, passphrase);
    ppk_t p;
    int r = 0;
    if (ppk_parse(k, &p) == 0) {
        r = ppk_open(&p, pass) == 0;
        ppk_free(&p);
    } else {
        ssh_key s = import_private(k, pass && *pass ? pass : NULL);
        r = s != NULL;
        ssh_key_free(s);
    }
    free(k);
    free(pass);
    return (jboolean)r;
}

/* the public blob of any private key text, without the passphrase when the format allows */
static unsigned char *private_key_blob(const char *k, const char *pass, size_t *len) {
    openssh_key_t o;
    ppk_t p;
    unsigned char *blob = NULL;
    if (openssh_parse(k, &o) == 0) {
        blob = malloc(o.pub_len);
        memcpy(blob, o.pub, o.pub_len);
        *len = o.pub_len;
        openssh_free(&o);
    } else if (ppk_parse(k, &p) == 0) {
        blob = malloc(p.pub_len);
        memcpy(blob, p.pub, p.pub_len);
        *len = p.pub_len;
        ppk_free(&p);
    } else {
        ssh_key s = import_private(k, pass);
        if (s) blob = key_blob(s, len);
        ssh_key_free(s);
    }
    return blob;
}

JNIEXPORT jint JNICALL Java_com_valmenex_termius_libtermius_Keygen_getKeyTypeFromPrivateKey(JNIEnv *env, jclass cls, jstring key) {
    (void)cls;
    char *k = jstr_dup(env, key);
    size_t len;
    unsigned char *blob = k ? private_key_blob(k, NULL, &len) : NULL;
    int r = 7;
    if (blob) {
        char *type = blob_type(blob, len);
        r = key_type_code(type);
        free(type);
    } else if (k && strstr(k, "BEGIN RSA PRIVATE KEY")) {
        r = 0;
    } else if (k && strstr(k, "BEGIN DSA PRIVATE KEY")) {
        r = 1;
    } else if (k && strstr(k, "BEGIN EC PRIVATE KEY")) {
        r = 2;
    }
    free(blob);
    free(k);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_valmenex_termius_libtermius_Keygen_generatePublicFromPrivate(JNIEnv *env, jclass cls, jstring key, jstring passphrase) {
    (void)cls;
    char *k = jstr_dup(env, key), *pass = jstr_dup(env, passphrase);
    size_t len;
    unsigned char *blob = k ? private_key_blob(k, pass, &len) : NULL;
    char *line = blob ? public_line(blob, len) : NULL;
    jstring r = jstr_new(env, line);
    free(line);
    free(blob);
    free(k);
    free(pass);
    return r;
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_Keygen_resetPrivateKeyPassword(JNIEnv *env, jclass cls, jstring key,
                                                                                             jstring passphrase, jstring newPassphrase) {
    (void)cls;
    char *k = jstr_dup(env, key), *pass = jstr_dup(env, passphrase), *fresh = jstr_dup(env, newPassphrase);
    ssh_key s = import_private(k, pass);
    jobject r = s ? ssh_key_of(env, s, fresh, 1) : new_ssh_key(env, 7, NULL, NULL, NULL);
    ssh_key_free(s);
    free(k);
    free(pass);
    free(fresh);
    return r;
}

JNIEXPORT jboolean JNICALL Java_com_valmenex_termius_libtermius_Keygen_checkPublicKeyIsCertificate(JNIEnv *env, jclass cls, jstring key) {
    (void)cls;
    char *k = jstr_dup(env, key);
    size_t len;
    unsigned char *blob = public_blob(k, &len);
    char *type = blob ? blob_type(blob, len) : NULL;
    int r = type && strstr(type, "-cert-v01@openssh.com") != NULL;
    free(type);
    free(blob);
    free(k);
    return (jboolean)r;
}

/* skips the key fields of a certificate's public key, which come after the nonce */
static int skip_cert_key(rd_t *r, const char *type) {
    const unsigned char *x;
    size_t xl;
    int n = strncmp(type, "ssh-rsa", 7) == 0 ? 2 : strncmp(type, "ssh-dss", 7) == 0 ? 4 : strncmp(type, "ecdsa-", 6) == 0 ? 2
            : strncmp(type, "ssh-ed25519", 11) == 0 ? 1 : strncmp(type, "sk-ecdsa-", 9) == 0 ? 3 : strncmp(type, "sk-ssh-ed25519", 14) == 0 ? 2 : -1;
    for (int i = 0; i < n; i++)
        if (rd_str(r, &x, &xl)) return -1;
    return n < 0 ? -1 : 0;
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_Keygen_generateSshCertificateInfo(JNIEnv *env, jclass cls, jstring certificate,
                                                                                                jstring caPublicKey) {
    (void)cls;
    char *text = jstr_dup(env, certificate), *ca = jstr_dup(env, caPublicKey);
    size_t len = 0, ca_len = 0;
    unsigned char *blob = public_blob(text, &len), *ca_blob = ca ? public_blob(ca, &ca_len) : NULL;
    char *type = blob ? blob_type(blob, len) : NULL;
    jobject result = NULL;
    rd_t r = {blob, len};
    const unsigned char *t, *nonce, *id, *principals, *crit, *ext, *res, *sigkey, *sig;
    size_t tl, nl, il, pl, cl, el, rl, skl, sl;
    uint64_t serial, after, before;
    uint32_t cert_type;
    if (type && strstr(type, "-cert-v01@openssh.com") && rd_str(&r, &t, &tl) == 0 && rd_str(&r, &nonce, &nl) == 0 &&
        skip_cert_key(&r, type) == 0 && rd_u64(&r, &serial) == 0 && rd_u32(&r, &cert_type) == 0 && rd_str(&r, &id, &il) == 0 &&
        rd_str(&r, &principals, &pl) == 0 && rd_u64(&r, &after) == 0 && rd_u64(&r, &before) == 0 && rd_str(&r, &crit, &cl) == 0 &&
        rd_str(&r, &ext, &el) == 0 && rd_str(&r, &res, &rl) == 0 && rd_str(&r, &sigkey, &skl) == 0 && rd_str(&r, &sig, &sl) == 0 &&
        (ca_blob == NULL || (ca_len == skl && memcmp(ca_blob, sigkey, skl) == 0))) {
        char *names[256];
        int n = 0;
        rd_t pr = {principals, pl};
        const unsigned char *p;
        size_t l;
        while (n < 256 && rd_str(&pr, &p, &l) == 0) names[n++] = strndup((const char *)p, l);
        jobjectArray jp = jstrings_new(env, names, n);
        for (int i = 0; i < n; i++) free(names[i]);
        jstring jid = jstr_new_len(env, (const char *)id, il);
        jmethodID ctor = (*env)->GetMethodID(env, g_cls.ssh_certificate_info, "<init>", "(Ljava/lang/String;J[Ljava/lang/String;JJ)V");
        result = (*env)->NewObject(env, g_cls.ssh_certificate_info, ctor, jid, (jlong)serial, jp,
                                   (jlong)(after > INT64_MAX ? INT64_MAX : after), (jlong)(before > INT64_MAX ? INT64_MAX : before));
    }
    free(type);
    free(blob);
    free(ca_blob);
    free(text);
    free(ca);
    return result;
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_Keygen_getSKKeyInfoFromOpenSSHPrivateKey(JNIEnv *env, jclass cls, jstring key,
                                                                                                      jstring passphrase) {
    (void)cls;
    char *k = jstr_dup(env, key);
    openssh_key_t o;
    jobject result = NULL;
    char *pass = jstr_dup(env, passphrase);
    if (openssh_parse(k, &o) == 0 && openssh_open(&o, pass) == 0 && key_type_code(o.type) >= 4 && key_type_code(o.type) <= 5) {
        rd_t r = {o.priv, o.priv_len};
        const unsigned char *a, *app, *handle;
        size_t al, appl, hl;
        int fields = key_type_code(o.type) == 4 ? 2 : 1; /* curve and point, or the public key */
        int ok = 1;
        for (int i = 0; i < fields && ok; i++) ok = rd_str(&r, &a, &al) == 0;
        if (ok && rd_str(&r, &app, &appl) == 0 && r.left >= 1) {
            r.p++; /* flags */
            r.left--;
            if (rd_str(&r, &handle, &hl) == 0) {
                jstring japp = jstr_new_len(env, (const char *)app, appl);
                jbyteArray jh = jbytes_new(env, handle, hl);
                jmethodID ctor = (*env)->GetMethodID(env, g_cls.sk_key_info, "<init>", "(Ljava/lang/String;[B)V");
                result = (*env)->NewObject(env, g_cls.sk_key_info, ctor, japp, jh);
            }
        }
    }
    if (result == NULL) /* a key it can't open (not a security key, or the passphrase is wrong): no application, no handle */
        result = (*env)->NewObject(env, g_cls.sk_key_info, (*env)->GetMethodID(env, g_cls.sk_key_info, "<init>", "(Ljava/lang/String;[B)V"),
                                   jstr_new(env, ""), jbytes_new(env, "", 0));
    if (o.raw) openssh_free(&o);
    free(k);
    free(pass);
    return result;
}
