/*
 * Replacement of the app's native core: the SFTP channel of an SshClient (Sftp), its files (File)
 * and streamed transfers (FileReader, FileWriter), on libssh2's SFTP. The calls queue operations
 * that the client's thread runs (see client.h); callbacks come on that thread. Error codes are
 * SFTP status codes: the server's, 4 (failure) for a local failure, 7 when the connection is gone.
 */
#include "client.h"

#include <fcntl.h>
#include <stdlib.h>
#include <string.h>

#include "com_valmenex_termius_libtermius_sftp_Sftp.h"
#include "com_valmenex_termius_libtermius_sftp_File.h"
#include "com_valmenex_termius_libtermius_sftp_FileReader.h"
#include "com_valmenex_termius_libtermius_sftp_FileWriter.h"

#define FX_FAILURE 4
#define FX_CONNECTION_LOST 7

int sftp_error_code(client_t *c, int rc) {
    if (rc == LIBSSH2_ERROR_SFTP_PROTOCOL && c->sftp) return (int)libssh2_sftp_last_error(c->sftp);
    return c->dead || rc == LIBSSH2_ERROR_SOCKET_DISCONNECT || rc == LIBSSH2_ERROR_SOCKET_RECV ||
        rc == LIBSSH2_ERROR_SOCKET_SEND || rc == LIBSSH2_ERROR_CHANNEL_CLOSED ? FX_CONNECTION_LOST : FX_FAILURE;
}

static jobject attributes(JNIEnv *env, const LIBSSH2_SFTP_ATTRIBUTES *a) {
    int type = 7;
    if (a->flags & LIBSSH2_SFTP_ATTR_PERMISSIONS) {
        switch (a->permissions & LIBSSH2_SFTP_S_IFMT) {
        case LIBSSH2_SFTP_S_IFREG: type = 0; break;
        case LIBSSH2_SFTP_S_IFDIR: type = 1; break;
        case LIBSSH2_SFTP_S_IFCHR: type = 2; break;
        case LIBSSH2_SFTP_S_IFBLK: type = 3; break;
        case LIBSSH2_SFTP_S_IFIFO: type = 4; break;
        case LIBSSH2_SFTP_S_IFLNK: type = 5; break;
        case LIBSSH2_SFTP_S_IFSOCK: type = 6; break;
        }
    }
    jmethodID ctor = (*env)->GetMethodID(env, g_cls.file_attributes, "<init>", "(IJIJ)V");
    return (*env)->NewObject(env, g_cls.file_attributes, ctor, (jint)type,
                             (jlong)(a->flags & LIBSSH2_SFTP_ATTR_SIZE ? a->filesize : 0),
                             (jint)(a->permissions & 07777), (jlong)(a->flags & LIBSSH2_SFTP_ATTR_ACMODTIME ? a->mtime : 0));
}

static void general_result(JNIEnv *env, client_t *c, jobject cb, int rc) {
    if (rc == 0) call_void(env, cb, "onSuccess", "()V");
    else call_void(env, cb, "onError", "(I)V", (jint)sftp_error_code(c, rc));
}

static sfile_t *find_file(client_t *c, uint32_t id) {
    for (sfile_t *f = c->files; f; f = f->next)
        if (f->id == id) return f;
    return NULL;
}

static sfile_t *add_file(client_t *c, uint32_t id) {
    sfile_t *f = calloc(1, sizeof *f);
    f->id = id;
    f->next = c->files;
    c->files = f;
    return f;
}

static void remove_file(JNIEnv *env, client_t *c, sfile_t *f) {
    for (sfile_t **p = &c->files; *p; p = &(*p)->next)
        if (*p == f) {
            *p = f->next;
            break;
        }
    if (f->handle) libssh2_sftp_close_handle(f->handle);
    if (f->callback) (*env)->DeleteGlobalRef(env, f->callback);
    free(f);
}

/* POSIX open flags (as the app passes them) to SFTP's */
static unsigned long sftp_flags(int flags) {
    unsigned long r = 0;
    int access = flags & O_ACCMODE;
    if (access == O_RDONLY || access == O_RDWR) r |= LIBSSH2_FXF_READ;
    if (access == O_WRONLY || access == O_RDWR) r |= LIBSSH2_FXF_WRITE;
    if (flags & O_APPEND) r |= LIBSSH2_FXF_APPEND;
    if (flags & O_CREAT) r |= LIBSSH2_FXF_CREAT;
    if (flags & O_TRUNC) r |= LIBSSH2_FXF_TRUNC;
    if (flags & O_EXCL) r |= LIBSSH2_FXF_EXCL;
    return r;
}

static void list_dir(JNIEnv *env, client_t *c, op_t *op) {
    LIBSSH2_SFTP_HANDLE *dir = libssh2_sftp_opendir(c->sftp, op->s1);
    if (dir == NULL) {
        call_void(env, op->callback, "onError", "(I)V", (jint)sftp_error_code(c, libssh2_session_last_errno(c->session)));
        return;
    }
    char name[4096], longname[4096];
    LIBSSH2_SFTP_ATTRIBUTES a;
    jobject list = (*env)->NewObject(env, (*env)->FindClass(env, "java/util/ArrayList"),
                                     (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/ArrayList"), "<init>", "()V"));
    jmethodID ctor = (*env)->GetMethodID(env, g_cls.dir_entry, "<init>",
        "(Ljava/lang/String;Ljava/lang/String;Lcom/valmenex/termius/libtermius/sftp/FileAttributes;)V");
    int rc;
    while ((rc = libssh2_sftp_readdir_ex(dir, name, sizeof name, longname, sizeof longname, &a)) > 0) {
        jstring jn = jstr_new_len(env, name, (size_t)rc), jl = jstr_new(env, longname);
        jobject attrs = attributes(env, &a);
        jobject entry = (*env)->NewObject(env, g_cls.dir_entry, ctor, jn, jl, attrs);
        call_bool(env, list, "add", "(Ljava/lang/Object;)Z", entry);
        (*env)->DeleteLocalRef(env, entry);
        (*env)->DeleteLocalRef(env, attrs);
        (*env)->DeleteLocalRef(env, jn);
        (*env)->DeleteLocalRef(env, jl);
    }
    libssh2_sftp_closedir(dir);
    if (rc < 0) {
        call_void(env, op->callback, "onError", "(I)V", (jint)sftp_error_code(c, rc));
    } else {
        jint n = call_int(env, list, "size", "()I");
        jobjectArray entries = (*env)->NewObjectArray(env, n, g_cls.dir_entry, NULL);
        entries = call_obj(env, list, "toArray", "([Ljava/lang/Object;)[Ljava/lang/Object;", entries);
        call_void(env, op->callback, "onSuccess", "([Lcom/valmenex/termius/libtermius/sftp/DirEntry;)V", entries);
    }
    (*env)->DeleteLocalRef(env, list);
}

static void shut_sftp(JNIEnv *env, client_t *c, int notify) {
    while (c->files) remove_file(env, c, c->files);
    if (c->sftp) libssh2_sftp_shutdown(c->sftp);
    c->sftp = NULL;
    c->sftp_id = 0;
    if (c->sftp_options) {
        if (notify) call_void(env, c->sftp_options, "onDisconnect", "()V");
        (*env)->DeleteGlobalRef(env, c->sftp_options);
        c->sftp_options = NULL;
    }
}

void sftp_teardown(JNIEnv *env, client_t *c) {
    shut_sftp(env, c, 1);
}

static void run_file_op(JNIEnv *env, client_t *c, op_t *op) {
    sfile_t *f = find_file(c, op->target);
    int rc;
    if (f == NULL || c->sftp == NULL) {
        if (op->kind == OP_FILE_READ) call_void(env, op->callback, "onComplete", "([BZI)V", NULL, JNI_FALSE, (jint)FX_CONNECTION_LOST);
        else if (op->callback) call_void(env, op->callback, "onComplete", "(I)V", (jint)FX_CONNECTION_LOST);
        return;
    }
    switch (op->kind) {
    case OP_FILE_OPEN:
        if (f->handle) libssh2_sftp_close_handle(f->handle);
        f->handle = libssh2_sftp_open(c->sftp, op->s1, sftp_flags(op->i1), op->i2);
        rc = f->handle ? 0 : sftp_error_code(c, libssh2_session_last_errno(c->session));
        call_void(env, op->callback, "onComplete", "(I)V", (jint)rc);
        break;
    case OP_FILE_READ: {
        size_t size = op->i1 > 0 ? (size_t)op->i1 : 32768;
        char *data = malloc(size);
        ssize_t n = f->handle ? libssh2_sftp_read(f->handle, data, size) : LIBSSH2_ERROR_BAD_USE;
        jbyteArray a = n >= 0 ? jbytes_new(env, data, (size_t)n) : NULL;
        call_void(env, op->callback, "onComplete", "([BZI)V", a, (jboolean)(n == 0), (jint)(n >= 0 ? 0 : sftp_error_code(c, (int)n)));
        if (a) (*env)->DeleteLocalRef(env, a);
        free(data);
        break;
    }
    case OP_FILE_WRITE: {
        size_t off = 0;
        rc = 0;
        while (f->handle && off < op->len) {
            ssize_t n = libssh2_sftp_write(f->handle, (char *)op->data + off, op->len - off);
            if (n < 0) {
                rc = sftp_error_code(c, (int)n);
                break;
            }
            off += (size_t)n;
        }
        if (!f->handle) rc = FX_FAILURE;
        if (rc == 0 && op->i1) libssh2_sftp_fsync(f->handle); /* servers without fsync@openssh.com refuse: no matter */
        call_void(env, op->callback, "onComplete", "(I)V", (jint)rc);
        break;
    }
    case OP_FILE_CLOSE:
        rc = f->handle ? libssh2_sftp_close_handle(f->handle) : 0;
        f->handle = NULL;
        remove_file(env, c, f);
        call_void(env, op->callback, "onComplete", "(I)V", (jint)(rc == 0 ? 0 : sftp_error_code(c, rc)));
        break;
    case OP_STREAM_START: f->running = f->handle != NULL; break;
    case OP_STREAM_SUSPEND: f->running = 0; break;
    case OP_STREAM_CLOSE: remove_file(env, c, f); break;
    }
}

void sftp_run(JNIEnv *env, client_t *c, op_t *op) {
    if (op->kind >= OP_FILE_OPEN) {
        run_file_op(env, c, op);
        return;
    }
    if (c->sftp == NULL || op->target != c->sftp_id) {
        if (op->kind == OP_SFTP_GETFILE) call_void(env, op->callback, "onReady", "(Lcom/valmenex/termius/libtermius/sftp/File;)V", NULL);
        else if (op->kind == OP_SFTP_STREAM_OPEN) call_void(env, op->callback, "onError", "(I)V", (jint)FX_CONNECTION_LOST);
        else if (op->callback) call_void(env, op->callback, "onError", "(I)V", (jint)FX_CONNECTION_LOST);
        return;
    }
    LIBSSH2_SFTP_ATTRIBUTES a;
    char path[4096];
    int rc;
    switch (op->kind) {
    case OP_SFTP_REALPATH:
        rc = libssh2_sftp_realpath(c->sftp, op->s1, path, sizeof path);
        if (rc >= 0) {
            jstring s = jstr_new_len(env, path, (size_t)rc);
            call_void(env, op->callback, "onSuccess", "(Ljava/lang/String;)V", s);
            (*env)->DeleteLocalRef(env, s);
        } else {
            call_void(env, op->callback, "onError", "(I)V", (jint)sftp_error_code(c, rc));
        }
        break;
    case OP_SFTP_STAT:
        rc = libssh2_sftp_stat(c->sftp, op->s1, &a);
        if (rc == 0) {
            jobject attrs = attributes(env, &a);
            call_void(env, op->callback, "onSuccess", "(Lcom/valmenex/termius/libtermius/sftp/FileAttributes;)V", attrs);
            (*env)->DeleteLocalRef(env, attrs);
        } else {
            call_void(env, op->callback, "onError", "(I)V", (jint)sftp_error_code(c, rc));
        }
        break;
    case OP_SFTP_LISTDIR: list_dir(env, c, op); break;
    case OP_SFTP_MKDIR: general_result(env, c, op->callback, libssh2_sftp_mkdir(c->sftp, op->s1, op->i1)); break;
    case OP_SFTP_RMDIR: general_result(env, c, op->callback, libssh2_sftp_rmdir(c->sftp, op->s1)); break;
    case OP_SFTP_UNLINK: general_result(env, c, op->callback, libssh2_sftp_unlink(c->sftp, op->s1)); break;
    case OP_SFTP_RENAME:
        general_result(env, c, op->callback, libssh2_sftp_rename_ex(c->sftp, op->s1, (unsigned)strlen(op->s1), op->s2,
                                                                    (unsigned)strlen(op->s2), LIBSSH2_SFTP_RENAME_OVERWRITE |
                                                                    LIBSSH2_SFTP_RENAME_ATOMIC | LIBSSH2_SFTP_RENAME_NATIVE));
        break;
    case OP_SFTP_CHMOD:
        memset(&a, 0, sizeof a);
        a.flags = LIBSSH2_SFTP_ATTR_PERMISSIONS;
        a.permissions = (unsigned long)op->i1;
        general_result(env, c, op->callback, libssh2_sftp_setstat(c->sftp, op->s1, &a));
        break;
    case OP_SFTP_GETFILE: {
        sfile_t *f = add_file(c, ++c->next_object_id);
        jobject file = new_with_handle(env, g_cls.sftp_file, HANDLE(c, f->id));
        call_void(env, op->callback, "onReady", "(Lcom/valmenex/termius/libtermius/sftp/File;)V", file);
        (*env)->DeleteLocalRef(env, file);
        break;
    }
    case OP_SFTP_STREAM_OPEN: {
        sfile_t *f = add_file(c, (uint32_t)op->i2);
        f->stream = op->i1 >= 0 ? STREAM_WRITE : STREAM_READ;
        f->callback = (*env)->NewGlobalRef(env, op->callback);
        f->handle = f->stream == STREAM_READ
            ? libssh2_sftp_open(c->sftp, op->s1, LIBSSH2_FXF_READ, 0)
            : libssh2_sftp_open(c->sftp, op->s1, LIBSSH2_FXF_WRITE | LIBSSH2_FXF_CREAT | LIBSSH2_FXF_TRUNC, op->i1);
        if (f->handle == NULL) {
            call_void(env, f->callback, "onError", "(I)V", (jint)sftp_error_code(c, libssh2_session_last_errno(c->session)));
            remove_file(env, c, f);
        }
        break;
    }
    case OP_SFTP_CLOSE: shut_sftp(env, c, op->i1 == 0); break;
    }
}

/* one chunk of each running stream */
void sftp_pump(JNIEnv *env, client_t *c) {
    for (sfile_t *f = c->files, *next; f; f = next) {
        next = f->next;
        if (!f->running || !f->handle) continue;
        if (f->stream == STREAM_READ) {
            char data[32768];
            ssize_t n = libssh2_sftp_read(f->handle, data, sizeof data);
            if (n > 0) {
                jbyteArray a = jbytes_new(env, data, (size_t)n);
                call_void(env, f->callback, "onData", "([B)V", a);
                (*env)->DeleteLocalRef(env, a);
                continue;
            }
            f->running = 0;
            if (n == 0) call_void(env, f->callback, "onComplete", "()V");
            else call_void(env, f->callback, "onError", "(I)V", (jint)sftp_error_code(c, (int)n));
        } else {
            jbyteArray a = call_obj(env, f->callback, "onDataRequest", "()[B");
            size_t len = 0;
            unsigned char *data = jbytes_dup(env, a, &len);
            if (a) (*env)->DeleteLocalRef(env, a);
            int rc = 0;
            for (size_t off = 0; off < len && rc == 0;) {
                ssize_t n = libssh2_sftp_write(f->handle, (char *)data + off, len - off);
                if (n < 0) rc = sftp_error_code(c, (int)n); else off += (size_t)n;
            }
            free(data);
            if (rc != 0) {
                f->running = 0;
                call_void(env, f->callback, "onError", "(I)V", (jint)rc);
            } else if (len == 0) {
                f->running = 0;
                rc = libssh2_sftp_close_handle(f->handle);
                f->handle = NULL;
                if (rc == 0) call_void(env, f->callback, "onComplete", "()V");
                else call_void(env, f->callback, "onError", "(I)V", (jint)sftp_error_code(c, rc));
            }
        }
    }
}

int sftp_busy(client_t *c) {
    for (sfile_t *f = c->files; f; f = f->next)
        if (f->running) return 1;
    return 0;
}

/* ---- natives ---- */

static void queue(JNIEnv *env, jobject thiz, int kind, jobject callback, jstring s1, jstring s2, int i1) {
    op_t *op = op_new(env, kind, callback);
    op->s1 = jstr_dup(env, s1);
    op->s2 = jstr_dup(env, s2);
    op->i1 = i1;
    if ((s1 && !op->s1) || client_enqueue(env, get_handle(env, thiz), op) != 0) {
        if (callback && kind != OP_SFTP_GETFILE) call_void(env, callback, "onError", "(I)V", (jint)FX_CONNECTION_LOST);
    }
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_realPath(JNIEnv *env, jobject thiz, jstring path, jobject cb) {
    queue(env, thiz, OP_SFTP_REALPATH, cb, path, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_stat(JNIEnv *env, jobject thiz, jstring path, jobject cb) {
    queue(env, thiz, OP_SFTP_STAT, cb, path, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_listDir(JNIEnv *env, jobject thiz, jstring path, jobject cb) {
    queue(env, thiz, OP_SFTP_LISTDIR, cb, path, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_makeDir(JNIEnv *env, jobject thiz, jstring path, jint permissions, jobject cb) {
    queue(env, thiz, OP_SFTP_MKDIR, cb, path, NULL, permissions);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_removeDir(JNIEnv *env, jobject thiz, jstring path, jobject cb) {
    queue(env, thiz, OP_SFTP_RMDIR, cb, path, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_removeFile(JNIEnv *env, jobject thiz, jstring path, jobject cb) {
    queue(env, thiz, OP_SFTP_UNLINK, cb, path, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_rename(JNIEnv *env, jobject thiz, jstring source, jstring destination, jobject cb) {
    queue(env, thiz, OP_SFTP_RENAME, cb, source, destination, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_chmod(JNIEnv *env, jobject thiz, jstring path, jint permissions, jobject cb) {
    queue(env, thiz, OP_SFTP_CHMOD, cb, path, NULL, permissions);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_getFile(JNIEnv *env, jobject thiz, jint mode, jobject cb) {
    (void)mode; /* a File opens for reading or writing by its open flags */
    op_t *op = op_new(env, OP_SFTP_GETFILE, cb);
    if (client_enqueue(env, get_handle(env, thiz), op) != 0)
        call_void(env, cb, "onReady", "(Lcom/valmenex/termius/libtermius/sftp/File;)V", NULL);
}

static jobject open_stream(JNIEnv *env, jobject thiz, jclass cls, jstring path, jint permissions, jobject cb) {
    jlong h = get_handle(env, thiz);
    uint32_t id = client_new_object_id(h);
    if (id == 0 || path == NULL) {
        if (cb) call_void(env, cb, "onError", "(I)V", (jint)FX_CONNECTION_LOST);
        return NULL;
    }
    op_t *op = op_new(env, OP_SFTP_STREAM_OPEN, cb);
    op->s1 = jstr_dup(env, path);
    op->i1 = permissions; /* -1 for a reader */
    op->i2 = (int)id;
    if (client_enqueue(env, h, op) != 0) {
        if (cb) call_void(env, cb, "onError", "(I)V", (jint)FX_CONNECTION_LOST);
        return NULL;
    }
    return new_with_handle(env, cls, (jlong)((uint64_t)h & 0xffffffff00000000ULL) | id);
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_getFileReader(JNIEnv *env, jobject thiz, jstring path, jobject cb) {
    return open_stream(env, thiz, g_cls.file_reader, path, -1, cb);
}

JNIEXPORT jobject JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_getFileWriter(JNIEnv *env, jobject thiz, jstring path, jint permissions, jobject cb) {
    return open_stream(env, thiz, g_cls.file_writer, path, permissions & 07777, cb);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_close(JNIEnv *env, jobject thiz) {
    client_enqueue(env, get_handle(env, thiz), op_new(env, OP_SFTP_CLOSE, NULL));
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_Sftp_dispose(JNIEnv *env, jobject thiz) {
    op_t *op = op_new(env, OP_SFTP_CLOSE, NULL);
    op->i1 = 1; /* quietly */
    client_enqueue(env, get_handle(env, thiz), op);
    set_handle(env, thiz, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_File_open(JNIEnv *env, jobject thiz, jstring path, jint flags, jint mode, jobject cb) {
    op_t *op = op_new(env, OP_FILE_OPEN, cb);
    op->s1 = jstr_dup(env, path);
    op->i1 = flags;
    op->i2 = mode;
    if (op->s1 == NULL || client_enqueue(env, get_handle(env, thiz), op) != 0)
        call_void(env, cb, "onComplete", "(I)V", (jint)FX_CONNECTION_LOST);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_File_read(JNIEnv *env, jobject thiz, jint size, jobject cb) {
    op_t *op = op_new(env, OP_FILE_READ, cb);
    op->i1 = size;
    if (client_enqueue(env, get_handle(env, thiz), op) != 0)
        call_void(env, cb, "onComplete", "([BZI)V", NULL, JNI_FALSE, (jint)FX_CONNECTION_LOST);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_File_write(JNIEnv *env, jobject thiz, jbyteArray data, jboolean autoFlush, jobject cb) {
    op_t *op = op_new(env, OP_FILE_WRITE, cb);
    op->data = jbytes_dup(env, data, &op->len);
    op->i1 = autoFlush;
    if (client_enqueue(env, get_handle(env, thiz), op) != 0)
        call_void(env, cb, "onComplete", "(I)V", (jint)FX_CONNECTION_LOST);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_File_close(JNIEnv *env, jobject thiz, jobject cb) {
    if (client_enqueue(env, get_handle(env, thiz), op_new(env, OP_FILE_CLOSE, cb)) != 0)
        call_void(env, cb, "onComplete", "(I)V", (jint)FX_CONNECTION_LOST);
}

#define STREAM_NATIVES(Cls, Verb, Noun)                                                                        \
    JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_##Cls##_start##Verb(JNIEnv *env, jobject thiz) {   \
        client_enqueue(env, get_handle(env, thiz), op_new(env, OP_STREAM_START, NULL));                       \
    }                                                                                                          \
    JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_##Cls##_suspend##Verb(JNIEnv *env, jobject thiz) { \
        client_enqueue(env, get_handle(env, thiz), op_new(env, OP_STREAM_SUSPEND, NULL));                     \
    }                                                                                                          \
    JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_##Cls##_close##Noun(JNIEnv *env, jobject thiz) {   \
        client_enqueue(env, get_handle(env, thiz), op_new(env, OP_STREAM_CLOSE, NULL));                       \
    }                                                                                                          \
    JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_sftp_##Cls##_dispose##Noun(JNIEnv *env, jobject thiz) { \
        client_enqueue(env, get_handle(env, thiz), op_new(env, OP_STREAM_CLOSE, NULL));                       \
        set_handle(env, thiz, 0);                                                                              \
    }

STREAM_NATIVES(FileReader, Read, Reader)
STREAM_NATIVES(FileWriter, Write, Writer)
