/*
 * Replacement of the app's native core: LocalTerminalTransport.Pty, a shell of this machine in a
 * pseudo terminal (forkpty).
 */
#include "common.h"

#include <errno.h>
#include <pty.h>
#include <signal.h>
#include <stdlib.h>
#include <string.h>
#include <sys/ioctl.h>
#include <sys/wait.h>
#include <unistd.h>

#include "localterminal_LocalTerminalTransport_Pty.h"

static char **string_array(JNIEnv *env, jobjectArray a, const char *first) {
    jsize n = a ? (*env)->GetArrayLength(env, a) : 0;
    char **r = calloc((size_t)n + 2, sizeof *r);
    int k = 0;
    if (first) r[k++] = strdup(first);
    for (jsize i = 0; i < n; i++) {
        char *s = jstr_dup(env, (*env)->GetObjectArrayElement(env, a, i));
        if (s && *s) r[k++] = s; else free(s);
    }
    return r;
}

JNIEXPORT jobject JNICALL Java_localterminal_LocalTerminalTransport_00024Pty_createSubprocess(
        JNIEnv *env, jclass cls, jstring command, jobjectArray arguments, jobjectArray environment, jintArray processId) {
    (void)cls;
    char *cmd = jstr_dup(env, command);
    if (cmd == NULL) {
        throw_new(env, g_cls.io_exception, "no command");
        return NULL;
    }
    char **argv = string_array(env, arguments, cmd), **envp = string_array(env, environment, NULL);
    struct winsize ws = {24, 80, 0, 0};
    int master;
    pid_t pid = forkpty(&master, NULL, NULL, &ws);
    if (pid == 0) {
        signal(SIGHUP, SIG_DFL); /* a JVM started with SIGHUP ignored (nohup) would pass that on to the shell across exec */
        for (char **e = envp; *e; e++) putenv(*e);
        if (getenv("TERM") == NULL) setenv("TERM", "xterm-256color", 1);
        execv(cmd, argv);
        _exit(127);
    }
    int err = errno;
    for (char **p = argv; *p; p++) free(*p);
    for (char **p = envp; *p; p++) free(*p);
    free(argv);
    free(envp);
    free(cmd);
    if (pid < 0) {
        throw_new(env, g_cls.io_exception, "forkpty: %s", strerror(err));
        return NULL;
    }
    jint id = pid;
    (*env)->SetIntArrayRegion(env, processId, 0, 1, &id);
    jobject fd = (*env)->AllocObject(env, g_cls.file_descriptor);
    (*env)->SetIntField(env, fd, (*env)->GetFieldID(env, g_cls.file_descriptor, "fd", "I"), master);
    return fd;
}

static int fd_of(JNIEnv *env, jobject fd) {
    return (*env)->GetIntField(env, fd, (*env)->GetFieldID(env, g_cls.file_descriptor, "fd", "I"));
}

JNIEXPORT jboolean JNICALL Java_localterminal_LocalTerminalTransport_00024Pty_setWindowSize(
        JNIEnv *env, jclass cls, jobject fd, jint rows, jint columns, jint width, jint height) {
    (void)cls;
    struct winsize ws = {(unsigned short)rows, (unsigned short)columns, (unsigned short)width, (unsigned short)height};
    return ioctl(fd_of(env, fd), TIOCSWINSZ, &ws) == 0;
}

JNIEXPORT jint JNICALL Java_localterminal_LocalTerminalTransport_00024Pty_waitFor(JNIEnv *env, jclass cls, jint pid) {
    (void)env; (void)cls;
    int status = 0;
    while (waitpid(pid, &status, 0) < 0)
        if (errno != EINTR) return -1;
    return WIFEXITED(status) ? WEXITSTATUS(status) : 128 + WTERMSIG(status);
}

JNIEXPORT void JNICALL Java_localterminal_LocalTerminalTransport_00024Pty_hangup(JNIEnv *env, jclass cls, jint pid) {
    (void)env; (void)cls;
    kill(-pid, SIGHUP); /* forkpty made the shell a session (and process group) leader */
}
