/*
 * Replacement of the app's native core (libnativecore.so): shared JNI helpers.
 *
 * The library stands in for the native code the JNI classes of com.valmenex.termius.libtermius,
 * localterminal.LocalTerminalTransport.Pty and their callers expect, which can't be had. It hands
 * the work on to Debian's libssh2 (SSH client, SFTP, port forwarding), libssh (key generation and
 * import), libsodium (crypto systems, session log encryption), OpenSSL and zlib.
 */
#ifndef NATIVECORE_COMMON_H
#define NATIVECORE_COMMON_H

#include <jni.h>
#include <stddef.h>
#include <stdint.h>

extern JavaVM *g_vm;

/* The JNIEnv of the calling thread, attaching it (as a daemon) when it is a native thread. */
JNIEnv *jni_env(void);
void jni_detach(void);

/* Global class references, looked up once in JNI_OnLoad with the library's class loader. */
typedef struct {
    jclass string, object, map, map_entry;
    jclass ssh_key, ssh_certificate_info, sk_key_info, session_info, prompt, keyboard_request, auth_request,
        knownhosts_request, knownhost_alias, sign_request, remote_terminal, port_forwarding;
    jclass sftp, sftp_file, dir_entry, file_attributes, file_reader, file_writer;
    jclass crypto_system, crypto_system_for_owner, key_pair, session_log_decoder_result;
    jclass file_descriptor, io_exception, illegal_state, illegal_argument;
} classes_t;
extern classes_t g_cls;

/* Strings: Java strings are read and made as UTF-8 bytes (not modified UTF-8). */
char *jstr_dup(JNIEnv *env, jstring s);              /* malloc'd, NULL for null */
jstring jstr_new(JNIEnv *env, const char *s);        /* NULL for NULL */
jstring jstr_new_len(JNIEnv *env, const char *s, size_t len);
jbyteArray jbytes_new(JNIEnv *env, const void *data, size_t len);
unsigned char *jbytes_dup(JNIEnv *env, jbyteArray a, size_t *len); /* malloc'd (len + 1, NUL ended), NULL for null */
jobjectArray jstrings_new(JNIEnv *env, char **items, int n);

/* Calls on an object by method name and signature (interfaces resolve on the object's class). A
 * Java exception from the call is printed and cleared, so native threads go on. */
void call_void(JNIEnv *env, jobject obj, const char *name, const char *sig, ...);
jint call_int(JNIEnv *env, jobject obj, const char *name, const char *sig, ...);
jboolean call_bool(JNIEnv *env, jobject obj, const char *name, const char *sig, ...);
jobject call_obj(JNIEnv *env, jobject obj, const char *name, const char *sig, ...);
char *call_str(JNIEnv *env, jobject obj, const char *name); /* String name(), malloc'd or NULL */
int clear_exception(JNIEnv *env); /* 1 when one was pending */

jobject field_obj(JNIEnv *env, jobject obj, const char *name, const char *sig);
char *field_str(JNIEnv *env, jobject obj, const char *name);
jint field_int(JNIEnv *env, jobject obj, const char *name);

/* The native handle of a wrapper object: its "long mObj" field. */
jlong get_handle(JNIEnv *env, jobject obj);
void set_handle(JNIEnv *env, jobject obj, jlong value);
jobject new_with_handle(JNIEnv *env, jclass cls, jlong handle);

void throw_new(JNIEnv *env, jclass cls, const char *fmt, ...);

/* Waits until request.state (an int field, 0 while unanswered) is set by resolve or cancel,
 * checking *abort between waits. Returns the state, or 2 (cancelled) when aborted. */
int await_answer(JNIEnv *env, jobject request, volatile int *abort);

/* Base64 (standard alphabet) and small buffers. */
char *b64_encode(const unsigned char *data, size_t len, int pad);
unsigned char *b64_decode(const char *text, size_t *len);

typedef struct {
    unsigned char *data;
    size_t len, cap;
} buf_t;
void buf_add(buf_t *b, const void *data, size_t len);
void buf_u32(buf_t *b, uint32_t v);
void buf_str(buf_t *b, const void *data, size_t len); /* SSH string: u32 length + bytes */
void buf_cstr(buf_t *b, const char *s);
void buf_free(buf_t *b);

/* Reading SSH wire format; each returns 0 on success, -1 when the data runs out. */
typedef struct {
    const unsigned char *p;
    size_t left;
} rd_t;
int rd_u32(rd_t *r, uint32_t *v);
int rd_u64(rd_t *r, uint64_t *v);
int rd_str(rd_t *r, const unsigned char **data, size_t *len);

/* system.c: the identification string set by TermiusSystem.setSoftwareBanner, malloc'd or NULL */
char *software_banner(void);

#endif
