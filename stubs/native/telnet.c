/*
 * Replacement of the app's native core: TelnetClient, a Telnet (RFC 854) client.
 *
 * connect() starts the client's thread: TCP to ITelnetOptions' host and port, then option
 * negotiation (terminal type RFC 1091, window size RFC 1073, environment RFC 1572 with USER and
 * the given variables, echo and suppress-go-ahead; every other option is refused), and the data
 * to onData. When a username is given it answers the first "login:" prompt with it, and the first
 * "password:" prompt after that with the password. Local echo follows getLocalEchoMode: on, off,
 * or auto (echo here while the server doesn't). send() and resize() write to the socket from the
 * caller's thread. Failures to connect are reported through onError(1, errno, message).
 */
#define _GNU_SOURCE
#include "common.h"

#include <ctype.h>
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <netinet/in.h>
#include <netinet/tcp.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

#include "com_valmenex_termius_libtermius_TelnetClient.h"

enum { IAC = 255, DONT = 254, DO = 253, WONT = 252, WILL = 251, SB = 250, SE = 240 };
enum { OPT_ECHO = 1, OPT_SGA = 3, OPT_TTYPE = 24, OPT_NAWS = 31, OPT_NEW_ENVIRON = 39 };

typedef struct {
    jobject options;
    pthread_t thread;
    int started, finished, disposed;
    volatile int closing;
    int sock;
    int wake[2];
    char *term, *user, *password;
    int cols, rows;
    int echo_mode;
    int naws, server_echo; /* negotiated */
    unsigned char remote[256], local[256]; /* options answered, so answers don't loop */
    int state;              /* the IAC parser */
    int verb;
    buf_t sub;
    char tail[64];          /* the last text seen, for the login prompts */
    int sent_user, sent_password;
    pthread_mutex_t send_mu; /* writes to the socket come from the client's thread and send() */
} telnet_t;

static pthread_mutex_t g_telnet = PTHREAD_MUTEX_INITIALIZER;

static void destroy(JNIEnv *env, telnet_t *t) {
    if (t->options) (*env)->DeleteGlobalRef(env, t->options);
    close(t->wake[0]);
    close(t->wake[1]);
    free(t->term);
    free(t->user);
    free(t->password);
    buf_free(&t->sub);
    pthread_mutex_destroy(&t->send_mu);
    free(t);
}

static telnet_t *get(JNIEnv *env, jobject thiz) { /* g_telnet held */
    return (telnet_t *)(intptr_t)get_handle(env, thiz);
}

static void raw_send(telnet_t *t, const void *data, size_t len) {
    const char *p = data;
    pthread_mutex_lock(&t->send_mu);
    while (t->sock >= 0 && len > 0) {
        ssize_t n = send(t->sock, p, len, MSG_NOSIGNAL);
        if (n < 0 && errno == EINTR) continue;
        if (n <= 0) break;
        p += n;
        len -= (size_t)n;
    }
    pthread_mutex_unlock(&t->send_mu);
}

static void send_cmd(telnet_t *t, int verb, int opt) {
    unsigned char c[3] = {IAC, (unsigned char)verb, (unsigned char)opt};
    raw_send(t, c, 3);
}

static void send_naws(telnet_t *t) {
    unsigned char c[9] = {IAC, SB, OPT_NAWS, (unsigned char)(t->cols >> 8), (unsigned char)t->cols,
                          (unsigned char)(t->rows >> 8), (unsigned char)t->rows, IAC, SE};
    raw_send(t, c, 9);
}

/* user data: IAC doubled, a lone CR sent as CR NUL (NVT) */
static void send_data(telnet_t *t, const unsigned char *data, size_t len) {
    buf_t b = {0};
    for (size_t i = 0; i < len; i++) {
        buf_add(&b, &data[i], 1);
        if (data[i] == IAC) buf_add(&b, &data[i], 1);
        if (data[i] == '\r' && (i + 1 == len || data[i + 1] != '\n')) buf_add(&b, "", 1);
    }
    raw_send(t, b.data, b.len);
    buf_free(&b);
}

static void log_message(JNIEnv *env, telnet_t *t, int severity, const char *msg) {
    if (!call_bool(env, t->options, "enableLogging", "()Z")) return;
    jstring s = jstr_new(env, msg);
    call_void(env, t->options, "onLogMessage", "(IILjava/lang/String;)V", (jint)1, (jint)severity, s);
    (*env)->DeleteLocalRef(env, s);
}

static void negotiate(telnet_t *t, int verb, int opt) {
    switch (verb) {
    case DO:
        if (t->local[opt] == WILL || t->local[opt] == WONT) return; /* answered already */
        if (opt == OPT_TTYPE || opt == OPT_NAWS || opt == OPT_SGA || opt == OPT_NEW_ENVIRON) {
            t->local[opt] = WILL;
            send_cmd(t, WILL, opt);
            if (opt == OPT_NAWS) {
                t->naws = 1;
                send_naws(t);
            }
        } else {
            t->local[opt] = WONT;
            send_cmd(t, WONT, opt);
        }
        break;
    case DONT:
        if (t->local[opt] != WONT) {
            t->local[opt] = WONT;
            send_cmd(t, WONT, opt);
        }
        if (opt == OPT_NAWS) t->naws = 0;
        break;
    case WILL:
        if (opt == OPT_ECHO) t->server_echo = 1;
        if (t->remote[opt] == DO || t->remote[opt] == DONT) return;
        t->remote[opt] = (opt == OPT_ECHO || opt == OPT_SGA) ? DO : DONT;
        send_cmd(t, t->remote[opt], opt);
        break;
    case WONT:
        if (opt == OPT_ECHO) t->server_echo = 0;
        if (t->remote[opt] != DONT) {
            t->remote[opt] = DONT;
            send_cmd(t, DONT, opt);
        }
        break;
    }
}

static void add_var(JNIEnv *env, buf_t *b, const char *name, jobject value) {
    char *v = value ? jstr_dup(env, value) : NULL;
    unsigned char var = 0, val = 1;
    buf_add(b, &var, 1);
    buf_add(b, name, strlen(name));
    buf_add(b, &val, 1);
    if (v) buf_add(b, v, strlen(v));
    free(v);
}

static void subnegotiation(JNIEnv *env, telnet_t *t) {
    unsigned char *d = t->sub.data;
    if (t->sub.len < 2 || d[1] != 1) return; /* only SEND requests are answered */
    buf_t b = {0};
    unsigned char head[4] = {IAC, SB, d[0], 0}, tail[2] = {IAC, SE};
    buf_add(&b, head, 4);
    if (d[0] == OPT_TTYPE) {
        buf_add(&b, t->term, strlen(t->term));
    } else if (d[0] == OPT_NEW_ENVIRON) {
        if (t->user && *t->user) {
            jstring u = jstr_new(env, t->user);
            add_var(env, &b, "USER", u);
            (*env)->DeleteLocalRef(env, u);
        }
        jobject map = call_obj(env, t->options, "getEnvironmentVariables", "()Ljava/util/Map;");
        jobjectArray entries = map ? call_obj(env, call_obj(env, map, "entrySet", "()Ljava/util/Set;"), "toArray", "()[Ljava/lang/Object;") : NULL;
        jsize n = entries ? (*env)->GetArrayLength(env, entries) : 0;
        for (jsize i = 0; i < n; i++) { /* user variables: USERVAR (3) */
            jobject e = (*env)->GetObjectArrayElement(env, entries, i);
            char *k = jstr_dup(env, call_obj(env, e, "getKey", "()Ljava/lang/Object;"));
            if (k) {
                buf_t one = {0};
                add_var(env, &one, k, call_obj(env, e, "getValue", "()Ljava/lang/Object;"));
                one.data[0] = 3;
                buf_add(&b, one.data, one.len);
                buf_free(&one);
            }
            free(k);
            (*env)->DeleteLocalRef(env, e);
        }
    } else {
        buf_free(&b);
        return;
    }
    buf_add(&b, tail, 2);
    raw_send(t, b.data, b.len);
    buf_free(&b);
}

static int seen(const char *tail, const char *word) {
    char low[sizeof ((telnet_t *)0)->tail];
    size_t n = strlen(tail);
    for (size_t i = 0; i <= n; i++) low[i] = (char)tolower((unsigned char)tail[i]);
    return strstr(low, word) != NULL;
}

/* the login prompts: remember the last text, answer each prompt once */
static void watch_prompts(telnet_t *t, const unsigned char *data, size_t len) {
    if (!t->user || !*t->user || t->sent_password) return;
    size_t have = strlen(t->tail), keep = sizeof t->tail - 1;
    for (size_t i = 0; i < len; i++) {
        if (have == keep) {
            memmove(t->tail, t->tail + 1, keep - 1);
            have--;
        }
        t->tail[have++] = data[i] ? (char)data[i] : ' ';
        t->tail[have] = 0;
    }
    if (!t->sent_user && (seen(t->tail, "login:") || seen(t->tail, "username:"))) {
        t->sent_user = 1;
        t->tail[0] = 0;
        send_data(t, (const unsigned char *)t->user, strlen(t->user));
        raw_send(t, "\r\n", 2);
    } else if (t->sent_user && t->password && seen(t->tail, "password:")) {
        t->sent_password = 1;
        send_data(t, (const unsigned char *)t->password, strlen(t->password));
        raw_send(t, "\r\n", 2);
    }
}

/* incoming bytes: commands handled, data to onData */
static void receive(JNIEnv *env, telnet_t *t, const unsigned char *in, size_t len) {
    buf_t data = {0};
    for (size_t i = 0; i < len; i++) {
        unsigned char c = in[i];
        switch (t->state) {
        case 0:
            if (c == IAC) t->state = 1; else buf_add(&data, &c, 1);
            break;
        case 1: /* after IAC */
            if (c == IAC) {
                buf_add(&data, &c, 1);
                t->state = 0;
            } else if (c == DO || c == DONT || c == WILL || c == WONT) {
                t->verb = c;
                t->state = 2;
            } else if (c == SB) {
                t->sub.len = 0;
                t->state = 3;
            } else {
                t->state = 0; /* NOP, GA and the like */
            }
            break;
        case 2:
            negotiate(t, t->verb, c);
            t->state = 0;
            break;
        case 3: /* subnegotiation */
            if (c == IAC) t->state = 4; else buf_add(&t->sub, &c, 1);
            break;
        case 4:
            if (c == SE) {
                subnegotiation(env, t);
                t->state = 0;
            } else {
                buf_add(&t->sub, &c, 1);
                t->state = 3;
            }
            break;
        }
    }
    if (data.len) {
        watch_prompts(t, data.data, data.len);
        jbyteArray a = jbytes_new(env, data.data, data.len);
        call_void(env, t->options, "onData", "([B)V", a);
        (*env)->DeleteLocalRef(env, a);
    }
    buf_free(&data);
}

static int dial(const char *host, int port, int family, char *err, size_t errlen) {
    struct addrinfo hints = {0}, *res, *ai;
    char service[16];
    snprintf(service, sizeof service, "%d", port);
    hints.ai_family = family;
    hints.ai_socktype = SOCK_STREAM;
    int rc = getaddrinfo(host, service, &hints, &res);
    if (rc != 0) {
        snprintf(err, errlen, "Could not resolve %s: %s", host, gai_strerror(rc));
        errno = EHOSTUNREACH;
        return -1;
    }
    int fd = -1, last = 0;
    for (ai = res; ai && fd < 0; ai = ai->ai_next) {
        fd = socket(ai->ai_family, ai->ai_socktype | SOCK_CLOEXEC, ai->ai_protocol);
        if (fd >= 0 && connect(fd, ai->ai_addr, ai->ai_addrlen) != 0) {
            last = errno;
            close(fd);
            fd = -1;
        }
    }
    freeaddrinfo(res);
    if (fd < 0) {
        snprintf(err, errlen, "Could not connect to %s port %d: %s", host, port, strerror(last));
        errno = last;
    } else {
        int one = 1;
        setsockopt(fd, IPPROTO_TCP, TCP_NODELAY, &one, sizeof one);
    }
    return fd;
}

static void *telnet_main(void *arg) {
    telnet_t *t = arg;
    JNIEnv *env = jni_env();
    char *host = call_str(env, t->options, "getHost"), err[512], msg[600];
    int port = call_int(env, t->options, "getPort", "()I");
    int at = call_int(env, t->options, "getAddressType", "()I");
    snprintf(msg, sizeof msg, "Connecting to %s port %d", host ? host : "", port);
    log_message(env, t, 1, msg);
    int fd = host ? dial(host, port, at == 1 ? AF_INET : at == 2 ? AF_INET6 : AF_UNSPEC, err, sizeof err) : -1;
    if (!host) snprintf(err, sizeof err, "No host to connect to");
    pthread_mutex_lock(&g_telnet);
    t->sock = t->closing && fd >= 0 ? (close(fd), -1) : fd;
    pthread_mutex_unlock(&g_telnet);
    if (t->sock < 0) {
        int code = errno;
        if (!t->closing) {
            log_message(env, t, 3, err);
            jstring s = jstr_new(env, err);
            call_void(env, t->options, "onError", "(IILjava/lang/String;)V", (jint)1, (jint)code, s);
            (*env)->DeleteLocalRef(env, s);
        }
    } else {
        log_message(env, t, 1, "Connected");
        call_void(env, t->options, "onConnect", "()V");
        unsigned char buf[16384];
        while (!t->closing) {
            struct pollfd fds[2] = {{t->sock, POLLIN, 0}, {t->wake[0], POLLIN, 0}};
            if (poll(fds, 2, -1) < 0 && errno != EINTR) break;
            if (fds[1].revents) break;
            if (!fds[0].revents) continue;
            ssize_t n = recv(t->sock, buf, sizeof buf, 0);
            if (n < 0 && errno == EINTR) continue;
            if (n <= 0) break;
            receive(env, t, buf, (size_t)n);
        }
        log_message(env, t, 1, "Disconnected");
        pthread_mutex_lock(&t->send_mu);
        close(t->sock);
        t->sock = -1;
        pthread_mutex_unlock(&t->send_mu);
        call_void(env, t->options, "onDisconnect", "()V");
    }
    free(host);
    pthread_mutex_lock(&g_telnet);
    t->finished = 1;
    int free_now = t->disposed;
    pthread_mutex_unlock(&g_telnet);
    if (free_now) destroy(env, t);
    jni_detach();
    return NULL;
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_TelnetClient_init(JNIEnv *env, jobject thiz) {
    telnet_t *t = calloc(1, sizeof *t);
    t->sock = -1;
    pthread_mutex_init(&t->send_mu, NULL);
    if (pipe2(t->wake, O_CLOEXEC | O_NONBLOCK) != 0) {
        free(t);
        throw_new(env, g_cls.illegal_state, "pipe: %s", strerror(errno));
        return;
    }
    set_handle(env, thiz, (jlong)(intptr_t)t);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_TelnetClient_connect(JNIEnv *env, jobject thiz, jobject options) {
    pthread_mutex_lock(&g_telnet);
    telnet_t *t = get(env, thiz);
    if (t && !t->started && options) {
        t->options = (*env)->NewGlobalRef(env, options);
        jobject pty = call_obj(env, options, "getPtyOptions", "()Lcom/valmenex/termius/libtermius/PtyOptions;");
        t->term = pty ? field_str(env, pty, "terminalType") : NULL;
        if (t->term == NULL) t->term = strdup("xterm");
        t->cols = pty ? field_int(env, pty, "columns") : 80;
        t->rows = pty ? field_int(env, pty, "rows") : 24;
        t->user = call_str(env, options, "getUsername");
        t->password = call_str(env, options, "getPassword");
        t->echo_mode = call_int(env, options, "getLocalEchoMode", "()I");
        t->started = pthread_create(&t->thread, NULL, telnet_main, t) == 0;
        if (t->started) pthread_detach(t->thread);
    }
    pthread_mutex_unlock(&g_telnet);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_TelnetClient_send(JNIEnv *env, jobject thiz, jbyteArray raw) {
    size_t len;
    unsigned char *data = jbytes_dup(env, raw, &len);
    if (data == NULL) return;
    pthread_mutex_lock(&g_telnet);
    telnet_t *t = get(env, thiz);
    int echo = 0;
    if (t && t->sock >= 0) {
        send_data(t, data, len);
        echo = t->echo_mode == 1 || (t->echo_mode == 2 && !t->server_echo);
    }
    jobject options = echo ? (*env)->NewLocalRef(env, t->options) : NULL;
    pthread_mutex_unlock(&g_telnet);
    if (options) {
        jbyteArray a = jbytes_new(env, data, len);
        call_void(env, options, "onData", "([B)V", a);
        (*env)->DeleteLocalRef(env, a);
    }
    free(data);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_TelnetClient_resize(JNIEnv *env, jobject thiz, jint width, jint height) {
    pthread_mutex_lock(&g_telnet);
    telnet_t *t = get(env, thiz);
    if (t) {
        t->cols = width;
        t->rows = height;
        if (t->naws && t->sock >= 0) send_naws(t);
    }
    pthread_mutex_unlock(&g_telnet);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_TelnetClient_close(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&g_telnet);
    telnet_t *t = get(env, thiz);
    if (t && t->started && !t->finished) {
        t->closing = 1;
        if (write(t->wake[1], "x", 1) < 0) { /* full: it is awake */ }
    }
    pthread_mutex_unlock(&g_telnet);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_TelnetClient_dispose(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&g_telnet);
    telnet_t *t = get(env, thiz);
    int free_now = 0;
    if (t) {
        t->disposed = 1;
        if (t->started && !t->finished) {
            t->closing = 1;
            if (write(t->wake[1], "x", 1) < 0) { /* full: it is awake */ }
        } else {
            free_now = 1;
        }
        set_handle(env, thiz, 0);
    }
    pthread_mutex_unlock(&g_telnet);
    if (free_now) destroy(env, t);
}
