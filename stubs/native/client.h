/*
 * Replacement of the app's native core: the SSH client's state, shared by ssh_client.c (the
 * connection, its thread, shell, exec and port forwarding channels) and sftp.c (the SFTP channel,
 * its files and streams).
 *
 * Each SshClient owns one thread that does all libssh2 calls: Java calls from any thread only queue
 * an operation and wake it. Wrapper objects (RemoteTerminal, Sftp, File, FileReader, FileWriter,
 * PortForwarding) keep a handle "client id << 32 | object id" in their mObj field, looked up in a
 * registry, so a call on a wrapper of a finished connection finds nothing and fails cleanly.
 */
#ifndef NATIVECORE_CLIENT_H
#define NATIVECORE_CLIENT_H

#include "common.h"

#include <libssh2.h>
#include <libssh2_sftp.h>
#include <pthread.h>

enum {
    OP_SHELL, OP_INTERACTIVE_EXEC, OP_EXEC, OP_SFTP, OP_PORT_FORWARDING, OP_WRITE, OP_RESIZE,
    OP_SFTP_REALPATH, OP_SFTP_STAT, OP_SFTP_LISTDIR, OP_SFTP_MKDIR, OP_SFTP_RMDIR, OP_SFTP_UNLINK,
    OP_SFTP_RENAME, OP_SFTP_CHMOD, OP_SFTP_GETFILE, OP_SFTP_CLOSE, OP_SFTP_STREAM_OPEN,
    OP_FILE_OPEN, OP_FILE_READ, OP_FILE_WRITE, OP_FILE_CLOSE,
    OP_STREAM_START, OP_STREAM_SUSPEND, OP_STREAM_CLOSE
};

typedef struct op {
    struct op *next;
    int kind;
    uint32_t target; /* object id within the client */
    jobject callback; /* global ref */
    char *s1, *s2;
    unsigned char *data;
    size_t len;
    int i1, i2;
} op_t;

enum { CH_SHELL, CH_EXEC, CH_FORWARD };

typedef struct chan {
    struct chan *next;
    uint32_t id;
    int kind;
    int interactive; /* interactiveExec: a shell-like channel running a command */
    LIBSSH2_CHANNEL *ch;
    jobject options; /* global ref: IShellOptions, IExecOptions, IInteractiveExecOptions */
    buf_t out;       /* exec: stdout so far */
    int sock;        /* forward: the local socket */
    int done;        /* eof or error seen: finish it */
} chan_t;

typedef struct forward {
    struct forward *next;
    uint32_t id;
    int type; /* SshClient.PORT_FORWARDING_ */
    jobject options;
    int listen_sock;             /* local and dynamic */
    LIBSSH2_LISTENER *listener;  /* remote */
    char *host;                  /* where connections go: local and remote forwarding */
    int host_port;
} forward_t;

enum { STREAM_NONE, STREAM_READ, STREAM_WRITE };

typedef struct sfile {
    struct sfile *next;
    uint32_t id;
    LIBSSH2_SFTP_HANDLE *handle;
    int stream;       /* STREAM_READ / STREAM_WRITE for FileReader / FileWriter */
    jobject callback; /* stream callback, global ref */
    int running;      /* started and not suspended */
} sfile_t;

typedef struct client {
    struct client *next;
    uint32_t id;
    pthread_t thread;
    int started, finished, disposed;
    volatile int closing; /* also aborts waits for answers */
    int force;
    int prompt_cancelled; /* the keyboard-interactive prompts were cancelled */
    jobject options; /* ISshOptions, global ref */
    pthread_mutex_t mu;
    op_t *ops, *ops_tail;
    int wake[2];
    uint32_t next_object_id;
    int sock;
    LIBSSH2_SESSION *session;
    int connected;
    int dead; /* the session failed: stop */
    chan_t *chans;
    forward_t *forwards;
    LIBSSH2_SFTP *sftp;
    uint32_t sftp_id;
    jobject sftp_options;
    sfile_t *files;
    int had_shell;
} client_t;

#define HANDLE(c, object_id) ((jlong)((uint64_t)(c)->id << 32 | (object_id)))

/* Queues an operation on the client a wrapper handle names; 0 when queued, -1 when the client is
 * gone (the op is then freed, its callback ref included). */
int client_enqueue(JNIEnv *env, jlong handle, op_t *op);
op_t *op_new(JNIEnv *env, int kind, jobject callback);
void op_free(JNIEnv *env, op_t *op);
uint32_t client_new_object_id(jlong handle); /* 0 when the client is gone */

/* sftp.c: runs the SFTP operations on the client's thread, and pumps the file streams. */
void sftp_run(JNIEnv *env, client_t *c, op_t *op);
void sftp_pump(JNIEnv *env, client_t *c);
int sftp_busy(client_t *c); /* a stream is running: don't wait in poll */
void sftp_teardown(JNIEnv *env, client_t *c);
int sftp_error_code(client_t *c, int rc);

#endif
