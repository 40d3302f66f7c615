/*
 * Replacement of the app's native core: the crypto systems that encrypt vault data (Crypto,
 * CryptoSystem, CryptoSystemForOwner, Utils), on libsodium.
 *
 * Ciphertext of version 4: the version byte, the byte 1 (the header Aes256V4Cryptor checks), a
 * 24-byte nonce, then XSalsa20-Poly1305: secretbox
 * with a symmetric key (FromPassword: Argon2id of the password and salt; FromEncryptionKey; and
 * the key ForMember/ForOwner open), or box between a public key and a private key (FromKeyPair).
 * ForMember and ForOwner open encryptedKey, a version 4 box of the 32-byte symmetric key from the
 * owner's private key to the member's public key (to the owner's own for the owner); the owner's
 * exchangeSecret boxes that key for another member. getLastError: 0 no error, 1 bad argument,
 * 2 decryption failed, 3 unsupported version, 4 key derivation failed, 5 disposed.
 */
#include "common.h"

#include <sodium.h>
#include <stdlib.h>
#include <string.h>

#include "com_valmenex_termius_libtermius_crypto_Crypto.h"
#include "com_valmenex_termius_libtermius_crypto_Crypto_Systems.h"
#include "com_valmenex_termius_libtermius_crypto_CryptoSystem.h"
#include "com_valmenex_termius_libtermius_crypto_CryptoSystemForOwner.h"
#include "com_valmenex_termius_libtermius_crypto_Utils.h"

#define VERSION 4
#define NONCE crypto_box_NONCEBYTES /* = crypto_secretbox_NONCEBYTES */
#define HEADER 2                      /* version, 1 */

enum { OK, BAD_ARGUMENT, DECRYPTION_FAILED, UNSUPPORTED_VERSION, KEY_DERIVATION_FAILED, DISPOSED };
enum { SYMMETRIC, BOX };

typedef struct {
    int kind;
    unsigned char key[crypto_secretbox_KEYBYTES];                         /* SYMMETRIC */
    unsigned char pk[crypto_box_PUBLICKEYBYTES], sk[crypto_box_SECRETKEYBYTES]; /* BOX; sk also for the owner */
    int error;
    int ready; /* set up: otherwise the error of the set-up stays and nothing is encrypted */
} system_t;

static unsigned char *bytes(JNIEnv *env, jbyteArray a, size_t *len) {
    *len = 0;
    return jbytes_dup(env, a, len);
}

static void wipe_free(unsigned char *p, size_t len) {
    if (p) sodium_memzero(p, len);
    free(p);
}

static jobject new_system(JNIEnv *env, jclass cls, system_t *s) {
    s->ready = s->error == OK;
    return new_with_handle(env, cls, (jlong)(intptr_t)s);
}

/* version 4 sealing of a message with the system's key(s); NULL and error on failure */
static unsigned char *seal(system_t *s, const unsigned char *pk, const unsigned char *m, size_t mlen, size_t *out_len) {
    size_t clen = HEADER + NONCE + crypto_secretbox_MACBYTES + mlen;
    unsigned char *c = malloc(clen);
    c[0] = VERSION;
    c[1] = 1;
    randombytes_buf(c + HEADER, NONCE);
    if (s->kind == SYMMETRIC) crypto_secretbox_easy(c + HEADER + NONCE, m, mlen, c + HEADER, s->key);
    else if (crypto_box_easy(c + HEADER + NONCE, m, mlen, c + HEADER, pk, s->sk) != 0) {
        free(c);
        s->error = BAD_ARGUMENT;
        return NULL;
    }
    *out_len = clen;
    return c;
}

static unsigned char *open_sealed(system_t *s, const unsigned char *c, size_t clen, size_t *out_len) {
    if (clen < 1 || c[0] != VERSION) {
        s->error = UNSUPPORTED_VERSION;
        return NULL;
    }
    if (clen < HEADER + NONCE + crypto_secretbox_MACBYTES) {
        s->error = BAD_ARGUMENT;
        return NULL;
    }
    if (c[1] != 1) {
        s->error = DECRYPTION_FAILED;
        return NULL;
    }
    size_t mlen = clen - HEADER - NONCE - crypto_secretbox_MACBYTES;
    unsigned char *m = malloc(mlen + 1);
    int rc = s->kind == SYMMETRIC ? crypto_secretbox_open_easy(m, c + HEADER + NONCE, clen - HEADER - NONCE, c + HEADER, s->key)
                                  : crypto_box_open_easy(m, c + HEADER + NONCE, clen - HEADER - NONCE, c + HEADER, s->pk, s->sk);
    if (rc != 0) {
        free(m);
        s->error = DECRYPTION_FAILED;
        return NULL;
    }
    *out_len = mlen;
    return m;
}

JNIEXPORT jboolean JNICALL Java_com_valmenex_termius_libtermius_crypto_Crypto_Init(JNIEnv *env, jclass cls) {
    (void)env; (void)cls;
    return sodium_init() >= 0;
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_crypto_Crypto_00024Systems_FromPassword(JNIEnv *env, jclass cls, jbyteArray password,
                                                                                                     jbyteArray salt) {
    (void)cls;
    system_t *s = calloc(1, sizeof *s);
    size_t pl, sl;
    unsigned char *p = bytes(env, password, &pl), *sa = bytes(env, salt, &sl), salt16[crypto_pwhash_SALTBYTES];
    if (p == NULL || sa == NULL || sl == 0) {
        s->error = BAD_ARGUMENT;
    } else {
        crypto_generichash(salt16, sizeof salt16, sa, sl, NULL, 0); /* any salt length to Argon2's 16 bytes */
        if (crypto_pwhash(s->key, sizeof s->key, (const char *)p, pl, salt16, crypto_pwhash_OPSLIMIT_INTERACTIVE,
                          crypto_pwhash_MEMLIMIT_INTERACTIVE, crypto_pwhash_ALG_ARGON2ID13) != 0)
            s->error = KEY_DERIVATION_FAILED;
    }
    wipe_free(p, pl);
    wipe_free(sa, sl);
    return new_system(env, g_cls.crypto_system, s);
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_crypto_Crypto_00024Systems_FromEncryptionKey(JNIEnv *env, jclass cls, jbyteArray key) {
    (void)cls;
    system_t *s = calloc(1, sizeof *s);
    size_t kl;
    unsigned char *k = bytes(env, key, &kl);
    if (k && kl == sizeof s->key) memcpy(s->key, k, kl); else s->error = BAD_ARGUMENT;
    wipe_free(k, kl);
    return new_system(env, g_cls.crypto_system, s);
}

/* the public and private key of a KeyPair into the system; 0 when both are 32 bytes */
static int key_pair(JNIEnv *env, jobject pair, system_t *s) {
    if (pair == NULL) return -1;
    size_t pl, kl;
    unsigned char *pk = bytes(env, call_obj(env, pair, "getPublicKey", "()[B"), &pl);
    unsigned char *sk = bytes(env, call_obj(env, pair, "getPrivateKey", "()[B"), &kl);
    int ok = pk && sk && pl == sizeof s->pk && kl == sizeof s->sk;
    if (ok) {
        memcpy(s->pk, pk, pl);
        memcpy(s->sk, sk, kl);
    }
    wipe_free(pk, pl);
    wipe_free(sk, kl);
    return ok ? 0 : -1;
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_crypto_Crypto_00024Systems_FromKeyPair(JNIEnv *env, jclass cls, jobject pair) {
    (void)cls;
    system_t *s = calloc(1, sizeof *s);
    s->kind = BOX;
    if (key_pair(env, pair, s) != 0) s->error = BAD_ARGUMENT;
    return new_system(env, g_cls.crypto_system, s);
}

/* opens encryptedKey with the system's pk/sk and makes the system symmetric with that key */
static void open_key(JNIEnv *env, system_t *s, jbyteArray encrypted) {
    size_t el, kl = 0;
    unsigned char *e = bytes(env, encrypted, &el);
    s->kind = BOX;
    unsigned char *k = e ? open_sealed(s, e, el, &kl) : NULL;
    if (e == NULL) s->error = BAD_ARGUMENT;
    if (k && kl == sizeof s->key) memcpy(s->key, k, kl);
    else if (k) s->error = BAD_ARGUMENT;
    s->kind = SYMMETRIC;
    wipe_free(k, kl);
    free(e);
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_crypto_Crypto_00024Systems_ForMember(JNIEnv *env, jclass cls, jbyteArray ownerPublicKey,
                                                                                                  jbyteArray privateKey, jbyteArray encryptedKey) {
    (void)cls;
    system_t *s = calloc(1, sizeof *s);
    size_t pl, kl;
    unsigned char *pk = bytes(env, ownerPublicKey, &pl), *sk = bytes(env, privateKey, &kl);
    if (pk && sk && pl == sizeof s->pk && kl == sizeof s->sk) {
        memcpy(s->pk, pk, pl);
        memcpy(s->sk, sk, kl);
        open_key(env, s, encryptedKey);
    } else {
        s->error = BAD_ARGUMENT;
    }
    wipe_free(pk, pl);
    wipe_free(sk, kl);
    return new_system(env, g_cls.crypto_system, s);
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_crypto_Crypto_00024Systems_ForOwner(JNIEnv *env, jclass cls, jobject pair,
                                                                                                 jbyteArray encryptedKey) {
    (void)cls;
    system_t *s = calloc(1, sizeof *s);
    if (key_pair(env, pair, s) == 0) open_key(env, s, encryptedKey); else s->error = BAD_ARGUMENT;
    return new_system(env, g_cls.crypto_system_for_owner, s);
}

static system_t *get(JNIEnv *env, jobject thiz) {
    return (system_t *)(intptr_t)get_handle(env, thiz);
}

static void dispose(JNIEnv *env, jobject thiz) {
    system_t *s = get(env, thiz);
    if (s) {
        sodium_memzero(s, sizeof *s);
        free(s);
    }
    set_handle(env, thiz, 0);
}

static jint last_error(JNIEnv *env, jobject thiz) {
    system_t *s = get(env, thiz);
    return s ? s->error : DISPOSED;
}

static jbyteArray encrypt(JNIEnv *env, jobject thiz, jbyteArray message, jint version) {
    system_t *s = get(env, thiz);
    if (s == NULL) return NULL;
    if (!s->ready) return NULL;
    s->error = OK;
    if (version != VERSION) {
        s->error = UNSUPPORTED_VERSION;
        return NULL;
    }
    size_t ml, cl;
    unsigned char *m = bytes(env, message, &ml);
    if (m == NULL) {
        s->error = BAD_ARGUMENT;
        return NULL;
    }
    unsigned char *c = seal(s, s->pk, m, ml, &cl);
    wipe_free(m, ml);
    jbyteArray r = c ? jbytes_new(env, c, cl) : NULL;
    free(c);
    return r;
}

static jbyteArray decrypt(JNIEnv *env, jobject thiz, jbyteArray ciphertext) {
    system_t *s = get(env, thiz);
    if (s == NULL) return NULL;
    if (!s->ready) return NULL;
    s->error = OK;
    size_t cl, ml;
    unsigned char *c = bytes(env, ciphertext, &cl);
    unsigned char *m = c ? open_sealed(s, c, cl, &ml) : NULL;
    if (c == NULL) s->error = BAD_ARGUMENT;
    free(c);
    jbyteArray r = m ? jbytes_new(env, m, ml) : NULL;
    if (m) wipe_free(m, ml);
    return r;
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystem_dispose(JNIEnv *env, jobject thiz) { dispose(env, thiz); }
JNIEXPORT jint JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystem_getLastError(JNIEnv *env, jobject thiz) { return last_error(env, thiz); }
JNIEXPORT jbyteArray JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystem_decrypt(JNIEnv *env, jobject thiz, jbyteArray c) {
    return decrypt(env, thiz, c);
}
JNIEXPORT jbyteArray JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystem_encrypt(JNIEnv *env, jobject thiz, jbyteArray m, jint version) {
    return encrypt(env, thiz, m, version);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystemForOwner_dispose(JNIEnv *env, jobject thiz) { dispose(env, thiz); }
JNIEXPORT jint JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystemForOwner_getLastError(JNIEnv *env, jobject thiz) {
    return last_error(env, thiz);
}
JNIEXPORT jbyteArray JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystemForOwner_decrypt(JNIEnv *env, jobject thiz, jbyteArray c) {
    return decrypt(env, thiz, c);
}
JNIEXPORT jbyteArray JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystemForOwner_encrypt(JNIEnv *env, jobject thiz, jbyteArray m,
                                                                                                    jint version) {
    return encrypt(env, thiz, m, version);
}

JNIEXPORT jbyteArray JNICALL Java_com_valmenex_termius_libtermius_crypto_CryptoSystemForOwner_exchangeSecret(JNIEnv *env, jobject thiz,
                                                                                                           jbyteArray publicKey, jint version) {
    system_t *s = get(env, thiz);
    if (s == NULL || !s->ready) return NULL;
    s->error = OK;
    if (version != VERSION) {
        s->error = UNSUPPORTED_VERSION;
        return NULL;
    }
    size_t pl, cl;
    unsigned char *pk = bytes(env, publicKey, &pl);
    jbyteArray r = NULL;
    if (pk && pl == crypto_box_PUBLICKEYBYTES) {
        system_t box = *s;
        box.kind = BOX;
        unsigned char *c = seal(&box, pk, s->key, sizeof s->key, &cl);
        s->error = box.error;
        sodium_memzero(&box, sizeof box);
        if (c) r = jbytes_new(env, c, cl);
        free(c);
    } else {
        s->error = BAD_ARGUMENT;
    }
    free(pk);
    return r;
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_crypto_Utils_generateKeyPair(JNIEnv *env, jclass cls) {
    (void)cls;
    unsigned char pk[crypto_box_PUBLICKEYBYTES], sk[crypto_box_SECRETKEYBYTES];
    crypto_box_keypair(pk, sk);
    jbyteArray a = jbytes_new(env, pk, sizeof pk), b = jbytes_new(env, sk, sizeof sk);
    sodium_memzero(sk, sizeof sk);
    jmethodID ctor = (*env)->GetMethodID(env, g_cls.key_pair, "<init>", "([B[B)V");
    return (*env)->NewObject(env, g_cls.key_pair, ctor, a, b);
}

JNIEXPORT jbyteArray JNICALL Java_com_valmenex_termius_libtermius_crypto_Utils_generateEncryptionKey(JNIEnv *env, jclass cls) {
    (void)cls;
    unsigned char k[crypto_secretbox_KEYBYTES];
    crypto_secretbox_keygen(k);
    jbyteArray r = jbytes_new(env, k, sizeof k);
    sodium_memzero(k, sizeof k);
    return r;
}

JNIEXPORT jint JNICALL Java_com_valmenex_termius_libtermius_crypto_Utils_getVersionFromCiphertext(JNIEnv *env, jclass cls, jbyteArray ciphertext) {
    (void)cls;
    if (ciphertext == NULL || (*env)->GetArrayLength(env, ciphertext) == 0) return -1;
    jbyte v;
    (*env)->GetByteArrayRegion(env, ciphertext, 0, 1, &v);
    return (unsigned char)v;
}
