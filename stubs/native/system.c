/*
 * Replacement of the app's native core: TermiusSystem, the library's own calls.
 */
#include "common.h"

#include <libssh/libssh.h>
#include <libssh2.h>
#include <openssl/crypto.h>
#include <pthread.h>
#include <sodium.h>
#include <stdlib.h>
#include <string.h>
#include <zlib.h>

#include "com_valmenex_termius_libtermius_TermiusSystem.h"

static pthread_mutex_t g_banner_lock = PTHREAD_MUTEX_INITIALIZER;
static char *g_banner;

/* the identification string new SSH sessions send, or NULL for libssh2's own */
char *software_banner(void) {
    pthread_mutex_lock(&g_banner_lock);
    char *r = g_banner ? strdup(g_banner) : NULL;
    pthread_mutex_unlock(&g_banner_lock);
    return r;
}

/* The bindings and this library are built from the same sources (javac -h headers); what can still
 * be missing at run time is the libraries it hands the work to. */
JNIEXPORT jboolean JNICALL Java_com_valmenex_termius_libtermius_TermiusSystem_checkLibraryCompatibility(JNIEnv *env, jclass cls) {
    (void)env; (void)cls;
    return libssh2_version(LIBSSH2_VERSION_NUM) != NULL && ssh_version(SSH_VERSION_INT(0, 10, 0)) != NULL &&
        sodium_library_version_major() == SODIUM_LIBRARY_VERSION_MAJOR;
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_TermiusSystem_setSoftwareBanner(JNIEnv *env, jclass cls, jstring banner) {
    (void)cls;
    char *b = jstr_dup(env, banner);
    pthread_mutex_lock(&g_banner_lock);
    free(g_banner);
    g_banner = b;
    pthread_mutex_unlock(&g_banner_lock);
}

JNIEXPORT jstring JNICALL Java_com_valmenex_termius_libtermius_TermiusSystem_getLibraryVersion(JNIEnv *env, jclass cls, jstring name) {
    (void)cls;
    char *n = jstr_dup(env, name);
    const char *v = NULL;
    if (n == NULL) return NULL;
    if (strcmp(n, "libssh2") == 0) v = libssh2_version(0);
    else if (strcmp(n, "libssh") == 0) v = ssh_version(0);
    else if (strcmp(n, "libsodium") == 0 || strcmp(n, "sodium") == 0) v = sodium_version_string();
    else if (strcmp(n, "openssl") == 0) v = OpenSSL_version(OPENSSL_VERSION);
    else if (strcmp(n, "zlib") == 0) v = zlibVersion();
    free(n);
    return jstr_new(env, v);
}
