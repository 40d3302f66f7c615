/*
 * Replacement of the app's native core: encrypted session logs (SessionLogWriter, SessionLogDecoder,
 * SessionLogKeyGenerator), on libsodium's secretstream (XChaCha20-Poly1305) and zlib.
 *
 * A log file is: one byte, the schema version (1); the 24-byte secretstream header; then records,
 * each a 4-byte big-endian length and one secretstream message holding the next piece of a raw
 * deflate stream (the appends queued meanwhile, flushed, so a log is readable up to its last record). The last
 * record carries the FINAL tag. The writer encodes and writes on its own thread; appends wait in a
 * queue of at most getOverflowLimit bytes (0: no limit), beyond which they are dropped and reported
 * through queueOverflowed. finished() reports the end with one of the RESULT_ codes.
 */
#include "common.h"

#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <sodium.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <zlib.h>

#include "com_valmenex_termius_libtermius_SessionLogDecoder.h"
#include "com_valmenex_termius_libtermius_SessionLogKeyGenerator.h"
#include "com_valmenex_termius_libtermius_SessionLogWriter.h"

/* ISessionLogWriterOptions' RESULT_ and QUEUE_ codes, SessionLogDecoderResult's codes */
enum { RESULT_NO_ERROR, RESULT_ARGUMENT_ERROR, RESULT_EMPTY_FILE, RESULT_FILE_OPEN_ERROR, RESULT_FILE_WRITE_ERROR,
       RESULT_FILE_SYNC_ERROR, RESULT_FILE_CLOSE_ERROR, RESULT_ENCODER_INIT_ERROR, RESULT_ENCODER_ERROR, RESULT_INTERNAL_ERROR };
enum { QUEUE_ENCODE, QUEUE_WRITE };
enum { SUCCESS, EMPTY_INPUT, UNSUPPORTED_SCHEMA_VERSION, INVALID_KEY, INVALID_CIPHER_TEXT, INVALID_HEADER,
       INCOMPLETE_CIPHER_TEXT, CORRUPTED_CIPHER_TEXT, FAILED_TO_INIT_DECODER, FAILED_TO_DECOMPRESS };

#define SCHEMA_VERSION 1
#define HEADER_BYTES crypto_secretstream_xchacha20poly1305_HEADERBYTES
#define KEY_BYTES crypto_secretstream_xchacha20poly1305_KEYBYTES

typedef struct piece {
    struct piece *next;
    size_t len;
    unsigned char data[];
} piece_t;

typedef struct {
    jobject self, options; /* global refs */
    char *filename;
    unsigned char key[KEY_BYTES];
    int key_ok;
    int limit;
    pthread_t thread;
    pthread_mutex_t mu;
    pthread_cond_t cond;
    piece_t *head, *tail;
    size_t queued;
    int ending;
} writer_t;

static pthread_mutex_t g_writers = PTHREAD_MUTEX_INITIALIZER;

static int write_all(int fd, const void *data, size_t len) {
    const unsigned char *p = data;
    while (len > 0) {
        ssize_t n = write(fd, p, len);
        if (n < 0 && errno == EINTR) continue;
        if (n <= 0) return -1;
        p += n;
        len -= (size_t)n;
    }
    return 0;
}

/* deflates the piece (flushing), encrypts it as one record and writes it */
static int write_record(int fd, z_stream *z, crypto_secretstream_xchacha20poly1305_state *st, const unsigned char *data,
                        size_t len, int final) {
    buf_t plain = {0};
    unsigned char out[16384];
    z->next_in = (Bytef *)data;
    z->avail_in = (uInt)len;
    int rc;
    do {
        z->next_out = out;
        z->avail_out = sizeof out;
        rc = deflate(z, final ? Z_FINISH : Z_SYNC_FLUSH);
        if (rc == Z_STREAM_ERROR) {
            buf_free(&plain);
            return RESULT_ENCODER_ERROR;
        }
        buf_add(&plain, out, sizeof out - z->avail_out);
    } while (z->avail_out == 0 || (final && rc != Z_STREAM_END));
    size_t clen = plain.len + crypto_secretstream_xchacha20poly1305_ABYTES;
    unsigned char *cipher = malloc(clen + 4);
    cipher[0] = (unsigned char)(clen >> 24);
    cipher[1] = (unsigned char)(clen >> 16);
    cipher[2] = (unsigned char)(clen >> 8);
    cipher[3] = (unsigned char)clen;
    crypto_secretstream_xchacha20poly1305_push(st, cipher + 4, NULL, plain.data, plain.len, NULL, 0,
                                               final ? crypto_secretstream_xchacha20poly1305_TAG_FINAL : 0);
    int r = write_all(fd, cipher, clen + 4) == 0 ? 0 : RESULT_FILE_WRITE_ERROR;
    free(cipher);
    buf_free(&plain);
    return r;
}

static void *writer_main(void *arg) {
    writer_t *w = arg;
    JNIEnv *env = jni_env();
    int result = 0, fd = -1, wrote = 0;
    z_stream z = {0};
    crypto_secretstream_xchacha20poly1305_state st;
    if (w->filename == NULL || !*w->filename || !w->key_ok) {
        result = RESULT_ARGUMENT_ERROR;
    } else if ((fd = open(w->filename, O_WRONLY | O_CREAT | O_TRUNC | O_CLOEXEC, 0600)) < 0) {
        result = RESULT_FILE_OPEN_ERROR;
    } else if (deflateInit2(&z, Z_DEFAULT_COMPRESSION, Z_DEFLATED, -15, 8, Z_DEFAULT_STRATEGY) != Z_OK) {
        result = RESULT_ENCODER_INIT_ERROR;
    } else {
        unsigned char head[1 + HEADER_BYTES] = {SCHEMA_VERSION};
        crypto_secretstream_xchacha20poly1305_init_push(&st, head + 1, w->key);
        if (write_all(fd, head, sizeof head) != 0)
            result = RESULT_FILE_WRITE_ERROR;
    }
    for (;;) { /* what has queued up meanwhile goes into one record */
        pthread_mutex_lock(&w->mu);
        while (w->head == NULL && !w->ending) pthread_cond_wait(&w->cond, &w->mu);
        piece_t *p = w->head;
        w->head = w->tail = NULL;
        w->queued = 0;
        pthread_mutex_unlock(&w->mu);
        if (p == NULL) break; /* ending, and the queue is empty */
        buf_t batch = {0};
        for (piece_t *next; p; p = next) {
            next = p->next;
            buf_add(&batch, p->data, p->len);
            free(p);
        }
        if (result == 0 && batch.len) result = write_record(fd, &z, &st, batch.data, batch.len, 0);
        wrote |= batch.len > 0;
        buf_free(&batch);
    }
    if (fd >= 0) {
        if (result == 0) result = write_record(fd, &z, &st, NULL, 0, 1);
        if (result == 0 && fsync(fd) != 0) result = RESULT_FILE_SYNC_ERROR;
        if (close(fd) != 0 && result == 0) result = RESULT_FILE_CLOSE_ERROR;
        if (result == 0 && !wrote) result = RESULT_EMPTY_FILE;
        deflateEnd(&z);
    }
    pthread_mutex_lock(&g_writers);
    set_handle(env, w->self, 0);
    pthread_mutex_unlock(&g_writers);
    call_void(env, w->options, "finished", "(I)V", (jint)result);
    (*env)->DeleteGlobalRef(env, w->self);
    (*env)->DeleteGlobalRef(env, w->options);
    sodium_memzero(w->key, sizeof w->key);
    free(w->filename);
    pthread_mutex_destroy(&w->mu);
    pthread_cond_destroy(&w->cond);
    free(w);
    jni_detach();
    return NULL;
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SessionLogWriter_init(JNIEnv *env, jobject thiz, jobject options) {
    if (options == NULL) {
        throw_new(env, g_cls.illegal_argument, "no options");
        return;
    }
    writer_t *w = calloc(1, sizeof *w);
    w->self = (*env)->NewGlobalRef(env, thiz);
    w->options = (*env)->NewGlobalRef(env, options);
    w->filename = call_str(env, options, "getFilename");
    size_t len = 0;
    unsigned char *key = jbytes_dup(env, call_obj(env, options, "getEncryptionKey", "()[B"), &len);
    w->key_ok = key && len == KEY_BYTES;
    if (w->key_ok) memcpy(w->key, key, KEY_BYTES);
    if (key) sodium_memzero(key, len);
    free(key);
    w->limit = call_int(env, options, "getOverflowLimit", "()I");
    pthread_mutex_init(&w->mu, NULL);
    pthread_cond_init(&w->cond, NULL);
    pthread_mutex_lock(&g_writers);
    set_handle(env, thiz, (jlong)(intptr_t)w);
    pthread_mutex_unlock(&g_writers);
    if (pthread_create(&w->thread, NULL, writer_main, w) != 0) {
        set_handle(env, thiz, 0);
        throw_new(env, g_cls.illegal_state, "pthread_create failed");
        return;
    }
    pthread_detach(w->thread);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SessionLogWriter_append(JNIEnv *env, jobject thiz, jbyteArray input) {
    if (input == NULL) return;
    jsize n = (*env)->GetArrayLength(env, input);
    pthread_mutex_lock(&g_writers);
    writer_t *w = (writer_t *)(intptr_t)get_handle(env, thiz);
    int overflow = 0, limit = 0;
    if (w) {
        pthread_mutex_lock(&w->mu);
        if (!w->ending && w->limit > 0 && w->queued + (size_t)n > (size_t)w->limit) {
            overflow = (int)(w->queued + (size_t)n - (size_t)w->limit);
            limit = w->limit;
        } else if (!w->ending) {
            piece_t *p = malloc(sizeof *p + (size_t)n);
            p->next = NULL;
            p->len = (size_t)n;
            (*env)->GetByteArrayRegion(env, input, 0, n, (jbyte *)p->data);
            if (w->tail) w->tail->next = p; else w->head = p;
            w->tail = p;
            w->queued += (size_t)n;
            pthread_cond_signal(&w->cond);
        }
        pthread_mutex_unlock(&w->mu);
    }
    jobject options = overflow ? (*env)->NewLocalRef(env, w->options) : NULL;
    pthread_mutex_unlock(&g_writers);
    if (options)
        call_void(env, options, "queueOverflowed", "(III)V",
                  (jint)QUEUE_ENCODE, (jint)limit, (jint)overflow);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SessionLogWriter_end(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&g_writers);
    writer_t *w = (writer_t *)(intptr_t)get_handle(env, thiz);
    if (w) {
        pthread_mutex_lock(&w->mu);
        w->ending = 1;
        pthread_cond_signal(&w->cond);
        pthread_mutex_unlock(&w->mu);
    }
    pthread_mutex_unlock(&g_writers);
}

JNIEXPORT jbyteArray JNICALL Java_com_valmenex_termius_libtermius_SessionLogKeyGenerator_generateSecretStreamKey(JNIEnv *env, jclass cls) {
    (void)cls;
    unsigned char key[KEY_BYTES];
    crypto_secretstream_xchacha20poly1305_keygen(key);
    jbyteArray r = jbytes_new(env, key, sizeof key);
    sodium_memzero(key, sizeof key);
    return r;
}

/* ---- decoder ---- */

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SessionLogDecoder_init(JNIEnv *env, jobject thiz, jbyteArray key) {
    size_t len = 0;
    unsigned char *k = jbytes_dup(env, key, &len);
    unsigned char *stored = NULL;
    if (k && len == KEY_BYTES) {
        stored = malloc(KEY_BYTES); /* kept for the decoder's life: a few bytes, never freed */
        memcpy(stored, k, KEY_BYTES);
    }
    if (k) sodium_memzero(k, len);
    free(k);
    set_handle(env, thiz, (jlong)(intptr_t)stored);
}

static jobject decoder_result(JNIEnv *env, const buf_t *data, int code) {
    jmethodID ctor = (*env)->GetMethodID(env, g_cls.session_log_decoder_result, "<init>", "([BI)V");
    jbyteArray a = jbytes_new(env, data ? data->data : NULL, data ? data->len : 0);
    return (*env)->NewObject(env, g_cls.session_log_decoder_result, ctor, a, (jint)code);
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_SessionLogDecoder_decode(JNIEnv *env, jobject thiz, jbyteArray input) {
    unsigned char *key = (unsigned char *)(intptr_t)get_handle(env, thiz);
    size_t len = 0;
    unsigned char *in = jbytes_dup(env, input, &len);
    buf_t out = {0};
    int code = SUCCESS;
    z_stream z = {0};
    crypto_secretstream_xchacha20poly1305_state st;
    int z_ready = 0;
    if (in == NULL || len == 0) {
        code = EMPTY_INPUT;
    } else if (in[0] != SCHEMA_VERSION) {
        code = UNSUPPORTED_SCHEMA_VERSION;
    } else if (key == NULL) {
        code = INVALID_KEY;
    } else if (len < 1 + HEADER_BYTES || crypto_secretstream_xchacha20poly1305_init_pull(&st, in + 1, key) != 0) {
        code = INVALID_HEADER;
    } else if (inflateInit2(&z, -15) != Z_OK) {
        code = FAILED_TO_INIT_DECODER;
    } else {
        z_ready = 1;
        size_t pos = 1 + HEADER_BYTES;
        unsigned char tag = 0;
        while (code == 0 && tag != crypto_secretstream_xchacha20poly1305_TAG_FINAL) {
            if (pos + 4 > len) {
                code = INCOMPLETE_CIPHER_TEXT;
                break;
            }
            size_t clen = (size_t)in[pos] << 24 | (size_t)in[pos + 1] << 16 | (size_t)in[pos + 2] << 8 | in[pos + 3];
            pos += 4;
            if (clen < crypto_secretstream_xchacha20poly1305_ABYTES) {
                code = INVALID_CIPHER_TEXT;
                break;
            }
            if (pos + clen > len) {
                code = INCOMPLETE_CIPHER_TEXT;
                break;
            }
            unsigned char *plain = malloc(clen);
            unsigned long long plen;
            if (crypto_secretstream_xchacha20poly1305_pull(&st, plain, &plen, &tag, in + pos, clen, NULL, 0) != 0) {
                code = CORRUPTED_CIPHER_TEXT;
            } else {
                unsigned char buf[16384];
                z.next_in = plain;
                z.avail_in = (uInt)plen;
                int rc;
                do {
                    z.next_out = buf;
                    z.avail_out = sizeof buf;
                    rc = inflate(&z, Z_SYNC_FLUSH);
                    if (rc != Z_OK && rc != Z_STREAM_END && rc != Z_BUF_ERROR) {
                        code = FAILED_TO_DECOMPRESS;
                        break;
                    }
                    buf_add(&out, buf, sizeof buf - z.avail_out);
                } while (z.avail_out == 0 && rc != Z_STREAM_END);
            }
            free(plain);
            pos += clen;
        }
    }
    if (z_ready) inflateEnd(&z);
    jobject r = decoder_result(env, code == 0 ? &out : NULL, code);
    buf_free(&out);
    free(in);
    return r;
}
