/*
 * Replacement of the app's native core: Webauthn, the OpenSSH security key ("sk-") SSH key made from a
 * FIDO2 authenticator's registration. The credential's public key (ES256 as sk-ecdsa-sha2-nistp256,
 * EdDSA as sk-ssh-ed25519) is read from the attestation object's authenticator data; the private key
 * is the OpenSSH file with the sk fields (application, flags, key handle) that
 * Keygen.getSKKeyInfoFromOpenSSHPrivateKey reads, encrypted with the options' password when one is given.
 */
#include "sshkey.h"

#include <stdlib.h>
#include <string.h>

#include "com_valmenex_termius_libtermius_Webauthn.h"

#define SK_USER_PRESENCE_REQUIRED 0x01

/* CBOR: an item's major type and argument */
static int cbor_head(rd_t *r, int *major, uint64_t *arg) {
    if (r->left < 1) return -1;
    int info = *r->p & 31;
    *major = *r->p >> 5;
    r->p++;
    r->left--;
    if (info < 24) {
        *arg = (uint64_t)info;
        return 0;
    }
    size_t n = info <= 27 ? (size_t)1 << (info - 24) : 0;
    if (n == 0 || r->left < n) return -1;
    *arg = 0;
    for (size_t i = 0; i < n; i++) *arg = *arg << 8 | r->p[i];
    r->p += n;
    r->left -= n;
    return 0;
}

/* a byte or text string (major type 2 or 3) */
static int cbor_string(rd_t *r, int major, const unsigned char **data, size_t *len) {
    int m;
    uint64_t n;
    if (cbor_head(r, &m, &n) || m != major || r->left < n) return -1;
    *data = r->p;
    *len = (size_t)n;
    r->p += n;
    r->left -= n;
    return 0;
}

static int cbor_skip(rd_t *r) {
    int m;
    uint64_t n;
    if (cbor_head(r, &m, &n)) return -1;
    if (m == 2 || m == 3) {
        if (r->left < n) return -1;
        r->p += n;
        r->left -= n;
    }
    for (uint64_t i = 0; (m == 4 || m == 5 || m == 6) && i < (m == 5 ? 2 * n : m == 6 ? 1 : n); i++)
        if (cbor_skip(r)) return -1;
    return 0;
}

/* the authenticator data of an attestation object ({"fmt", "attStmt", "authData"}) */
static int auth_data(const unsigned char *object, size_t len, rd_t *out) {
    rd_t r = {object, len};
    int m;
    uint64_t n;
    const unsigned char *key;
    size_t key_len;
    if (cbor_head(&r, &m, &n) || m != 5) return -1;
    for (uint64_t i = 0; i < n; i++) {
        if (cbor_string(&r, 3, &key, &key_len)) return -1;
        if (key_len == 8 && memcmp(key, "authData", 8) == 0) return cbor_string(&r, 2, &out->p, &out->left);
        if (cbor_skip(&r)) return -1;
    }
    return -1;
}

/* the credential's COSE key: its algorithm and coordinates (y only for EC2) */
static int cose_key(rd_t *r, int64_t *alg, const unsigned char **x, size_t *x_len, const unsigned char **y, size_t *y_len) {
    int m;
    uint64_t n, v;
    if (cbor_head(r, &m, &n) || m != 5) return -1;
    for (uint64_t i = 0; i < n; i++) {
        if (cbor_head(r, &m, &v) || m > 1) return -1;
        int64_t label = m == 0 ? (int64_t)v : -1 - (int64_t)v;
        if (label == -2 || label == -3) {
            if (cbor_string(r, 2, label == -2 ? x : y, label == -2 ? x_len : y_len)) return -1;
        } else if (label == 3) {
            if (cbor_head(r, &m, &v) || m > 1) return -1;
            *alg = m == 0 ? (int64_t)v : -1 - (int64_t)v;
        } else if (cbor_skip(r)) {
            return -1;
        }
    }
    return 0;
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_Webauthn_generateKeyOnRegistration(JNIEnv *env, jclass cls, jobject keyInfo,
                                                                                                  jbyteArray attestationObject, jobject options) {
    (void)cls;
    size_t object_len = 0, handle_len = 0, x_len = 0, y_len = 0;
    unsigned char *object = jbytes_dup(env, attestationObject, &object_len);
    unsigned char *handle = jbytes_dup(env, call_obj(env, keyInfo, "getKeyHandle", "()[B"), &handle_len);
    char *application = call_str(env, keyInfo, "getApplication"), *password = call_str(env, options, "getPassword");
    const unsigned char *x = NULL, *y = NULL;
    int64_t alg = 0;
    rd_t a;
    uint16_t id_len;
    jobject result = NULL;
    /* rp id hash, flags with attested credential data, sign count, AAGUID, credential id, COSE key */
    if (object && handle && application && auth_data(object, object_len, &a) == 0 && a.left > 55 && (a.p[32] & 0x40) &&
        (id_len = (uint16_t)(a.p[53] << 8 | a.p[54]), a.left >= 55u + id_len)) {
        a.p += 55u + id_len;
        a.left -= 55u + id_len;
        if (cose_key(&a, &alg, &x, &x_len, &y, &y_len) == 0 && ((alg == -7 && x_len == 32 && y_len == 32) || (alg == -8 && x_len == 32))) {
            const char *type = alg == -7 ? "sk-ecdsa-sha2-nistp256@openssh.com" : "sk-ssh-ed25519@openssh.com";
            unsigned char point[65] = {4}, flags = SK_USER_PRESENCE_REQUIRED;
            buf_t key = {0}, blob = {0};
            if (alg == -7) {
                memcpy(point + 1, x, 32);
                memcpy(point + 33, y, 32);
                buf_cstr(&key, "nistp256");
                buf_str(&key, point, sizeof point);
            } else {
                buf_str(&key, x, 32);
            }
            buf_cstr(&blob, type);
            buf_add(&blob, key.data, key.len);
            buf_cstr(&blob, application);
            char *private = sk_armor(blob.data, blob.len, flags, handle, handle_len, password);
            char *fp = fingerprint(blob.data, blob.len), *pub = public_line(blob.data, blob.len);
            jmethodID ctor = (*env)->GetMethodID(env, g_cls.ssh_key, "<init>", "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
            result = (*env)->NewObject(env, g_cls.ssh_key, ctor, (jint)key_type_code(type), jstr_new(env, fp), jstr_new(env, pub),
                                       jstr_new(env, private));
            free(private);
            free(fp);
            free(pub);
            buf_free(&key);
            buf_free(&blob);
        }
    }
    if (result == NULL && !(*env)->ExceptionCheck(env)) throw_new(env, g_cls.illegal_argument, "No credential in the attestation");
    free(object);
    free(handle);
    free(application);
    free(password);
    return result;
}
