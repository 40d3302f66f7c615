/*
 * Replacement of the app's native core: JNI_OnLoad and the helpers shared by the other files.
 */
#include "common.h"

#include <libssh/libssh.h>
#include <libssh2.h>
#include <sodium.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JavaVM *g_vm;
classes_t g_cls;

static jmethodID g_string_from_bytes, g_string_get_bytes, g_object_wait;
static jstring g_utf8;

static jclass global_class(JNIEnv *env, const char *name) {
    jclass c = (*env)->FindClass(env, name);
    if (c == NULL) {
        (*env)->ExceptionClear(env);
        fprintf(stderr, "nativecore: class %s not found\n", name);
        return NULL;
    }
    jclass g = (*env)->NewGlobalRef(env, c);
    (*env)->DeleteLocalRef(env, c);
    return g;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void)reserved;
    JNIEnv *env;
    g_vm = vm;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    /* In JNI_OnLoad, FindClass uses the loader of the class that loaded the library. */
#define P "com/valmenex/termius/libtermius/"
    struct { jclass *slot; const char *name; } all[] = {
        {&g_cls.string, "java/lang/String"}, {&g_cls.object, "java/lang/Object"},
        {&g_cls.map, "java/util/Map"}, {&g_cls.map_entry, "java/util/Map$Entry"},
        {&g_cls.ssh_key, P "SshKey"}, {&g_cls.ssh_certificate_info, P "SshCertificateInfo"},
        {&g_cls.sk_key_info, P "SKKeyInfo"}, {&g_cls.session_info, P "SshSessionInfo"},
        {&g_cls.prompt, P "SshPrompt"}, {&g_cls.keyboard_request, P "KeyboardInteractiveRequest"},
        {&g_cls.auth_request, P "AuthInteractiveRequest"}, {&g_cls.knownhosts_request, P "KnownhostsRequest"},
        {&g_cls.knownhost_alias, P "KnownhostAlias"}, {&g_cls.sign_request, P "SignRequest"},
        {&g_cls.remote_terminal, P "RemoteTerminal"}, {&g_cls.port_forwarding, P "PortForwarding"},
        {&g_cls.sftp, P "sftp/Sftp"}, {&g_cls.sftp_file, P "sftp/File"}, {&g_cls.dir_entry, P "sftp/DirEntry"},
        {&g_cls.file_attributes, P "sftp/FileAttributes"}, {&g_cls.file_reader, P "sftp/FileReader"},
        {&g_cls.file_writer, P "sftp/FileWriter"}, {&g_cls.crypto_system, P "crypto/CryptoSystem"},
        {&g_cls.crypto_system_for_owner, P "crypto/CryptoSystemForOwner"}, {&g_cls.key_pair, P "crypto/KeyPair"},
        {&g_cls.session_log_decoder_result, P "SessionLogDecoderResult"},
        {&g_cls.file_descriptor, "java/io/FileDescriptor"}, {&g_cls.io_exception, "java/io/IOException"},
        {&g_cls.illegal_state, "java/lang/IllegalStateException"},
        {&g_cls.illegal_argument, "java/lang/IllegalArgumentException"},
    };
#undef P
    for (size_t i = 0; i < sizeof all / sizeof all[0]; i++)
        if ((*all[i].slot = global_class(env, all[i].name)) == NULL) return JNI_ERR;
    g_string_from_bytes = (*env)->GetMethodID(env, g_cls.string, "<init>", "([BLjava/lang/String;)V");
    g_string_get_bytes = (*env)->GetMethodID(env, g_cls.string, "getBytes", "(Ljava/lang/String;)[B");
    g_object_wait = (*env)->GetMethodID(env, g_cls.object, "wait", "(J)V");
    jstring utf8 = (*env)->NewStringUTF(env, "UTF-8");
    g_utf8 = (*env)->NewGlobalRef(env, utf8);
    if (sodium_init() < 0 || libssh2_init(0) != 0 || ssh_init() != SSH_OK) return JNI_ERR;
    return JNI_VERSION_1_6;
}

JNIEnv *jni_env(void) {
    JNIEnv *env;
    if ((*g_vm)->GetEnv(g_vm, (void **)&env, JNI_VERSION_1_6) == JNI_OK) return env;
    if ((*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **)&env, NULL) != JNI_OK) return NULL;
    return env;
}

void jni_detach(void) {
    (*g_vm)->DetachCurrentThread(g_vm);
}

char *jstr_dup(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    jbyteArray bytes = (*env)->CallObjectMethod(env, s, g_string_get_bytes, g_utf8);
    if (bytes == NULL) {
        clear_exception(env);
        return NULL;
    }
    char *r = (char *)jbytes_dup(env, bytes, NULL);
    (*env)->DeleteLocalRef(env, bytes);
    return r;
}

jstring jstr_new_len(JNIEnv *env, const char *s, size_t len) {
    if (s == NULL) return NULL;
    jbyteArray bytes = jbytes_new(env, s, len);
    jstring r = (*env)->NewObject(env, g_cls.string, g_string_from_bytes, bytes, g_utf8);
    (*env)->DeleteLocalRef(env, bytes);
    return r;
}

jstring jstr_new(JNIEnv *env, const char *s) {
    return s == NULL ? NULL : jstr_new_len(env, s, strlen(s));
}

jbyteArray jbytes_new(JNIEnv *env, const void *data, size_t len) {
    jbyteArray a = (*env)->NewByteArray(env, (jsize)len);
    if (a != NULL && len > 0) (*env)->SetByteArrayRegion(env, a, 0, (jsize)len, (const jbyte *)data);
    return a;
}

unsigned char *jbytes_dup(JNIEnv *env, jbyteArray a, size_t *len) {
    if (a == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, a);
    unsigned char *r = malloc((size_t)n + 1);
    (*env)->GetByteArrayRegion(env, a, 0, n, (jbyte *)r);
    r[n] = 0;
    if (len) *len = (size_t)n;
    return r;
}

jobjectArray jstrings_new(JNIEnv *env, char **items, int n) {
    jobjectArray a = (*env)->NewObjectArray(env, n, g_cls.string, NULL);
    for (int i = 0; i < n; i++) {
        jstring s = jstr_new(env, items[i]);
        (*env)->SetObjectArrayElement(env, a, i, s);
        (*env)->DeleteLocalRef(env, s);
    }
    return a;
}

int clear_exception(JNIEnv *env) {
    if (!(*env)->ExceptionCheck(env)) return 0;
    (*env)->ExceptionDescribe(env);
    (*env)->ExceptionClear(env);
    return 1;
}

static jmethodID method_of(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    if (obj == NULL) return NULL;
    jclass c = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, c, name, sig);
    (*env)->DeleteLocalRef(env, c);
    if (m == NULL) clear_exception(env);
    return m;
}

void call_void(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m = method_of(env, obj, name, sig);
    if (m == NULL) return;
    va_list ap;
    va_start(ap, sig);
    (*env)->CallVoidMethodV(env, obj, m, ap);
    va_end(ap);
    clear_exception(env);
}

jint call_int(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m = method_of(env, obj, name, sig);
    if (m == NULL) return 0;
    va_list ap;
    va_start(ap, sig);
    jint r = (*env)->CallIntMethodV(env, obj, m, ap);
    va_end(ap);
    return clear_exception(env) ? 0 : r;
}

jboolean call_bool(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m = method_of(env, obj, name, sig);
    if (m == NULL) return JNI_FALSE;
    va_list ap;
    va_start(ap, sig);
    jboolean r = (*env)->CallBooleanMethodV(env, obj, m, ap);
    va_end(ap);
    return clear_exception(env) ? JNI_FALSE : r;
}

jobject call_obj(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m = method_of(env, obj, name, sig);
    if (m == NULL) return NULL;
    va_list ap;
    va_start(ap, sig);
    jobject r = (*env)->CallObjectMethodV(env, obj, m, ap);
    va_end(ap);
    return clear_exception(env) ? NULL : r;
}

char *call_str(JNIEnv *env, jobject obj, const char *name) {
    jstring s = call_obj(env, obj, name, "()Ljava/lang/String;");
    char *r = jstr_dup(env, s);
    if (s) (*env)->DeleteLocalRef(env, s);
    return r;
}

jobject field_obj(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jclass c = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, c, name, sig);
    (*env)->DeleteLocalRef(env, c);
    if (f == NULL) {
        clear_exception(env);
        return NULL;
    }
    return (*env)->GetObjectField(env, obj, f);
}

char *field_str(JNIEnv *env, jobject obj, const char *name) {
    jstring s = field_obj(env, obj, name, "Ljava/lang/String;");
    char *r = jstr_dup(env, s);
    if (s) (*env)->DeleteLocalRef(env, s);
    return r;
}

jint field_int(JNIEnv *env, jobject obj, const char *name) {
    jclass c = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, c, name, "I");
    (*env)->DeleteLocalRef(env, c);
    if (f == NULL) {
        clear_exception(env);
        return 0;
    }
    return (*env)->GetIntField(env, obj, f);
}

static jfieldID handle_field(JNIEnv *env, jobject obj) {
    jclass c = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, c, "mObj", "J");
    (*env)->DeleteLocalRef(env, c);
    return f;
}

jlong get_handle(JNIEnv *env, jobject obj) {
    return (*env)->GetLongField(env, obj, handle_field(env, obj));
}

void set_handle(JNIEnv *env, jobject obj, jlong value) {
    (*env)->SetLongField(env, obj, handle_field(env, obj), value);
}

jobject new_with_handle(JNIEnv *env, jclass cls, jlong handle) {
    jobject o = (*env)->AllocObject(env, cls);
    if (o != NULL) set_handle(env, o, handle);
    return o;
}

void throw_new(JNIEnv *env, jclass cls, const char *fmt, ...) {
    char msg[512];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(msg, sizeof msg, fmt, ap);
    va_end(ap);
    (*env)->ThrowNew(env, cls, msg);
}

int await_answer(JNIEnv *env, jobject request, volatile int *abort) {
    int state = 0;
    (*env)->MonitorEnter(env, request);
    while ((state = field_int(env, request, "state")) == 0 && !(abort && *abort)) {
        (*env)->CallVoidMethod(env, request, g_object_wait, (jlong)200);
        if (clear_exception(env)) break;
    }
    (*env)->MonitorExit(env, request);
    return state == 0 ? 2 : state;
}

char *b64_encode(const unsigned char *data, size_t len, int pad) {
    size_t n = sodium_base64_encoded_len(len, sodium_base64_VARIANT_ORIGINAL);
    char *r = malloc(n);
    sodium_bin2base64(r, n, data, len, pad ? sodium_base64_VARIANT_ORIGINAL : sodium_base64_VARIANT_ORIGINAL_NO_PADDING);
    return r;
}

unsigned char *b64_decode(const char *text, size_t *len) {
    size_t cap = strlen(text) * 3 / 4 + 3;
    unsigned char *r = malloc(cap + 1);
    if (sodium_base642bin(r, cap, text, strlen(text), " \t\r\n", len, NULL, sodium_base64_VARIANT_ORIGINAL) != 0 &&
        sodium_base642bin(r, cap, text, strlen(text), " \t\r\n", len, NULL, sodium_base64_VARIANT_ORIGINAL_NO_PADDING) != 0) {
        free(r);
        return NULL;
    }
    r[*len] = 0;
    return r;
}

void buf_add(buf_t *b, const void *data, size_t len) {
    if (b->len + len > b->cap) {
        b->cap = (b->len + len) * 2 + 64;
        b->data = realloc(b->data, b->cap);
    }
    if (len) memcpy(b->data + b->len, data, len);
    b->len += len;
}

void buf_u32(buf_t *b, uint32_t v) {
    unsigned char x[4] = {v >> 24, v >> 16, v >> 8, v};
    buf_add(b, x, 4);
}

void buf_str(buf_t *b, const void *data, size_t len) {
    buf_u32(b, (uint32_t)len);
    buf_add(b, data, len);
}

void buf_cstr(buf_t *b, const char *s) {
    buf_str(b, s, strlen(s));
}

void buf_free(buf_t *b) {
    free(b->data);
    b->data = NULL;
    b->len = b->cap = 0;
}

int rd_u32(rd_t *r, uint32_t *v) {
    if (r->left < 4) return -1;
    *v = (uint32_t)r->p[0] << 24 | (uint32_t)r->p[1] << 16 | (uint32_t)r->p[2] << 8 | r->p[3];
    r->p += 4;
    r->left -= 4;
    return 0;
}

int rd_u64(rd_t *r, uint64_t *v) {
    uint32_t hi, lo;
    if (rd_u32(r, &hi) || rd_u32(r, &lo)) return -1;
    *v = (uint64_t)hi << 32 | lo;
    return 0;
}

int rd_str(rd_t *r, const unsigned char **data, size_t *len) {
    uint32_t n;
    if (rd_u32(r, &n) || r->left < n) return -1;
    *data = r->p;
    *len = n;
    r->p += n;
    r->left -= n;
    return 0;
}
