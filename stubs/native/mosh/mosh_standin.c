/*
 * Stand-in for the mosh client library (libmosh.so) that MoshClient loads. No served package does
 * mosh's work (its state synchronisation protocol over UDP), so this plain stand-in only lets the
 * code run: start() shows a notice in the terminal, input is dropped, and stop() ends the session
 * as the real client does, with onStop(true) from the client's own thread.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#include "com_valmenex_terminal_transport_mosh_MoshClient.h"

static JavaVM *g_vm;

typedef struct {
    jobject self; /* global ref to the MoshClient */
    pthread_t thread;
    int started;
    pthread_mutex_t mu;
    pthread_cond_t cond;
    int stop, done, disposed; /* the thread frees it when disposed before it is done */
} mosh_t;

static void destroy(JNIEnv *env, mosh_t *m) {
    (*env)->DeleteGlobalRef(env, m->self);
    pthread_mutex_destroy(&m->mu);
    pthread_cond_destroy(&m->cond);
    free(m);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void)reserved;
    g_vm = vm;
    return JNI_VERSION_1_6;
}

static mosh_t *get(JNIEnv *env, jobject thiz) {
    jclass c = (*env)->GetObjectClass(env, thiz);
    jfieldID f = (*env)->GetFieldID(env, c, "mClient", "J");
    (*env)->DeleteLocalRef(env, c);
    return (mosh_t *)(intptr_t)(*env)->GetLongField(env, thiz, f);
}

static void set(JNIEnv *env, jobject thiz, mosh_t *m) {
    jclass c = (*env)->GetObjectClass(env, thiz);
    (*env)->SetLongField(env, thiz, (*env)->GetFieldID(env, c, "mClient", "J"), (jlong)(intptr_t)m);
    (*env)->DeleteLocalRef(env, c);
}

static void *run(void *arg) {
    mosh_t *m = arg;
    JNIEnv *env;
    if ((*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **)&env, NULL) != JNI_OK) return NULL;
    jclass c = (*env)->GetObjectClass(env, m->self);
    static const char notice[] = "\r\nMosh is not available in this build (stand-in client): use SSH.\r\n";
    jbyteArray data = (*env)->NewByteArray(env, (jsize)strlen(notice));
    (*env)->SetByteArrayRegion(env, data, 0, (jsize)strlen(notice), (const jbyte *)notice);
    (*env)->CallVoidMethod(env, m->self, (*env)->GetMethodID(env, c, "onReceived", "([B)V"), data);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    pthread_mutex_lock(&m->mu);
    while (!m->stop) pthread_cond_wait(&m->cond, &m->mu);
    int disposed = m->disposed;
    pthread_mutex_unlock(&m->mu);
    if (!disposed) {
        (*env)->CallVoidMethod(env, m->self, (*env)->GetMethodID(env, c, "onStop", "(Z)V"), JNI_TRUE);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    }
    pthread_mutex_lock(&m->mu);
    m->done = 1;
    disposed = m->disposed;
    pthread_mutex_unlock(&m->mu);
    (*env)->DeleteLocalRef(env, c);
    if (disposed) destroy(env, m);
    (*g_vm)->DetachCurrentThread(g_vm);
    return NULL;
}

JNIEXPORT void JNICALL Java_com_valmenex_terminal_transport_mosh_MoshClient_init(JNIEnv *env, jobject thiz, jstring host, jint port,
                                                                              jstring key, jint rows, jint columns) {
    (void)host; (void)port; (void)key; (void)rows; (void)columns;
    mosh_t *m = calloc(1, sizeof *m);
    m->self = (*env)->NewGlobalRef(env, thiz);
    pthread_mutex_init(&m->mu, NULL);
    pthread_cond_init(&m->cond, NULL);
    set(env, thiz, m);
}

JNIEXPORT void JNICALL Java_com_valmenex_terminal_transport_mosh_MoshClient_start(JNIEnv *env, jobject thiz) {
    mosh_t *m = get(env, thiz);
    if (m && !m->started && pthread_create(&m->thread, NULL, run, m) == 0) {
        m->started = 1;
        pthread_detach(m->thread);
    }
}

JNIEXPORT void JNICALL Java_com_valmenex_terminal_transport_mosh_MoshClient_stop(JNIEnv *env, jobject thiz) {
    mosh_t *m = get(env, thiz);
    if (m == NULL) return;
    pthread_mutex_lock(&m->mu);
    m->stop = 1;
    pthread_cond_broadcast(&m->cond);
    pthread_mutex_unlock(&m->mu);
}

JNIEXPORT void JNICALL Java_com_valmenex_terminal_transport_mosh_MoshClient_send(JNIEnv *env, jobject thiz, jbyteArray data) {
    (void)env; (void)thiz; (void)data; /* nothing to send to */
}

JNIEXPORT void JNICALL Java_com_valmenex_terminal_transport_mosh_MoshClient_resize(JNIEnv *env, jobject thiz, jint rows, jint columns) {
    (void)env; (void)thiz; (void)rows; (void)columns;
}

JNIEXPORT void JNICALL Java_com_valmenex_terminal_transport_mosh_MoshClient_dispose(JNIEnv *env, jobject thiz) {
    mosh_t *m = get(env, thiz);
    if (m == NULL) return;
    set(env, thiz, NULL);
    pthread_mutex_lock(&m->mu);
    m->disposed = m->stop = 1;
    pthread_cond_broadcast(&m->cond);
    int free_now = !m->started || m->done;
    pthread_mutex_unlock(&m->mu);
    if (free_now) destroy(env, m);
}
