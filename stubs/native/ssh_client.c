/*
 * Replacement of the app's native core: SshClient on Debian's libssh2 (trixie's 1.11: src/build/native.groovy).
 *
 * connect() starts the client's thread: TCP (directly or through an HTTP, SOCKS4 or SOCKS5
 * proxy), the SSH handshake (method overrides, compression, keepalive), the host key check against
 * ISshOptions.getKnownhosts (KnownhostsRequest), authentication (the offered keys, the password,
 * then AuthInteractiveRequest rounds: password, keyboard-interactive, publickey; keys without a
 * private part sign through SignRequest, security keys with their flags and counter),
 * onSessionInfo and onConnect. The thread then runs the
 * queued operations (shell, interactiveExec, exec, sftp, port forwarding, writes, resizes, SFTP
 * requests) and pumps the channels until close() or the connection ends, and reports onDisconnect.
 * Failures before onConnect are reported through onError(type, code, message): type 1 for the
 * connection, 2 for authentication, 3 for a channel; code is libssh2's error code or an errno.
 *
 * Agent forwarding is not offered (libssh2 can't serve the server's agent channel):
 * IAgentOptions.onComplete(false).
 */
#define _GNU_SOURCE /* accept4, pipe2 */
#include "client.h"
#include "sshkey.h"

#include <arpa/inet.h>
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <netinet/in.h>
#include <netinet/tcp.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

#include "com_valmenex_termius_libtermius_SshClient.h"
#include "com_valmenex_termius_libtermius_RemoteTerminal.h"

#define ERR_CONNECT 1
#define ERR_AUTH 2
#define ERR_CHANNEL 3

static pthread_mutex_t g_registry = PTHREAD_MUTEX_INITIALIZER;
static client_t *g_clients;
static uint32_t g_next_client_id = 1;

/* ---- registry and operation queue ---- */

static client_t *find_client(uint32_t id) { /* g_registry held */
    for (client_t *c = g_clients; c; c = c->next)
        if (c->id == id) return c;
    return NULL;
}

op_t *op_new(JNIEnv *env, int kind, jobject callback) {
    op_t *op = calloc(1, sizeof *op);
    op->kind = kind;
    if (callback) op->callback = (*env)->NewGlobalRef(env, callback);
    return op;
}

void op_free(JNIEnv *env, op_t *op) {
    if (op->callback) (*env)->DeleteGlobalRef(env, op->callback);
    free(op->s1);
    free(op->s2);
    free(op->data);
    free(op);
}

static void wake(client_t *c) {
    char x = 1;
    if (write(c->wake[1], &x, 1) < 0) { /* the pipe is full: the thread is awake anyway */ }
}

int client_enqueue(JNIEnv *env, jlong handle, op_t *op) {
    pthread_mutex_lock(&g_registry);
    client_t *c = find_client((uint32_t)((uint64_t)handle >> 32));
    int ok = c && c->started && !c->finished && !c->closing;
    if (ok) {
        op->target = (uint32_t)handle;
        pthread_mutex_lock(&c->mu);
        if (c->ops_tail) c->ops_tail->next = op; else c->ops = op;
        c->ops_tail = op;
        pthread_mutex_unlock(&c->mu);
        wake(c);
    }
    pthread_mutex_unlock(&g_registry);
    if (!ok) op_free(env, op);
    return ok ? 0 : -1;
}

uint32_t client_new_object_id(jlong handle) {
    pthread_mutex_lock(&g_registry);
    client_t *c = find_client((uint32_t)((uint64_t)handle >> 32));
    uint32_t id = 0;
    if (c) {
        pthread_mutex_lock(&c->mu);
        id = ++c->next_object_id;
        pthread_mutex_unlock(&c->mu);
    }
    pthread_mutex_unlock(&g_registry);
    return id;
}

static op_t *take_ops(client_t *c) {
    pthread_mutex_lock(&c->mu);
    op_t *ops = c->ops;
    c->ops = c->ops_tail = NULL;
    pthread_mutex_unlock(&c->mu);
    return ops;
}

static void client_free(JNIEnv *env, client_t *c) { /* unregistered already */
    op_t *op = take_ops(c);
    while (op) {
        op_t *next = op->next;
        op_free(env, op);
        op = next;
    }
    if (c->options) (*env)->DeleteGlobalRef(env, c->options);
    close(c->wake[0]);
    close(c->wake[1]);
    pthread_mutex_destroy(&c->mu);
    free(c);
}

static void unregister(client_t *c) { /* g_registry held */
    for (client_t **p = &g_clients; *p; p = &(*p)->next)
        if (*p == c) {
            *p = c->next;
            break;
        }
}

/* ---- logging and errors towards ISshOptions ---- */

static void log_message(JNIEnv *env, client_t *c, int severity, const char *fmt, ...) {
    if (!call_bool(env, c->options, "enableLogging", "()Z")) return;
    char msg[1024];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(msg, sizeof msg, fmt, ap);
    va_end(ap);
    jstring s = jstr_new(env, msg);
    call_void(env, c->options, "onLogMessage", "(IILjava/lang/String;)V", (jint)1, (jint)severity, s);
    (*env)->DeleteLocalRef(env, s);
}

static void report_error(JNIEnv *env, jobject target, int type, int code, const char *message) {
    jstring s = jstr_new(env, message);
    call_void(env, target, "onError", "(IILjava/lang/String;)V", (jint)type, (jint)code, s);
    (*env)->DeleteLocalRef(env, s);
}

static const char *session_error(client_t *c, int *code) {
    char *msg = NULL;
    int rc = c->session ? libssh2_session_last_error(c->session, &msg, NULL, 0) : 0;
    if (code) *code = rc;
    return msg && *msg ? msg : "unknown error";
}

/* ---- TCP, directly or through a proxy ---- */

static int wait_fd(int fd, short events, int timeout_ms) {
    struct pollfd p = {fd, events, 0};
    int rc;
    do rc = poll(&p, 1, timeout_ms); while (rc < 0 && errno == EINTR);
    return rc > 0 ? 0 : -1;
}

static int send_all(int fd, const void *data, size_t len) {
    const char *p = data;
    while (len > 0) {
        ssize_t n = send(fd, p, len, MSG_NOSIGNAL);
        if (n < 0 && errno == EINTR) continue;
        if (n <= 0) return -1;
        p += n;
        len -= (size_t)n;
    }
    return 0;
}

static int recv_exact(int fd, void *data, size_t len, int timeout_ms) {
    char *p = data;
    while (len > 0) {
        if (wait_fd(fd, POLLIN, timeout_ms)) return -1;
        ssize_t n = recv(fd, p, len, 0);
        if (n < 0 && errno == EINTR) continue;
        if (n <= 0) return -1;
        p += n;
        len -= (size_t)n;
    }
    return 0;
}

static int tcp_connect(const char *host, int port, int family, char *err, size_t errlen) {
    struct addrinfo hints = {0}, *res, *ai;
    char service[16];
    snprintf(service, sizeof service, "%d", port);
    hints.ai_family = family;
    hints.ai_socktype = SOCK_STREAM;
    int rc = getaddrinfo(host, service, &hints, &res);
    if (rc != 0) {
        snprintf(err, errlen, "Could not resolve %s: %s", host, gai_strerror(rc));
        return -1;
    }
    int fd = -1, last = 0;
    for (ai = res; ai && fd < 0; ai = ai->ai_next) {
        fd = socket(ai->ai_family, ai->ai_socktype | SOCK_CLOEXEC, ai->ai_protocol);
        if (fd < 0) continue;
        int flags = fcntl(fd, F_GETFL);
        fcntl(fd, F_SETFL, flags | O_NONBLOCK);
        rc = connect(fd, ai->ai_addr, ai->ai_addrlen);
        if (rc < 0 && errno == EINPROGRESS) {
            int so = 0;
            socklen_t sl = sizeof so;
            rc = wait_fd(fd, POLLOUT, 15000) == 0 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &so, &sl) == 0 && so == 0 ? 0 : -1;
            if (rc < 0) errno = so ? so : ETIMEDOUT;
        }
        if (rc < 0) {
            last = errno;
            close(fd);
            fd = -1;
            continue;
        }
        fcntl(fd, F_SETFL, flags);
        int one = 1;
        setsockopt(fd, IPPROTO_TCP, TCP_NODELAY, &one, sizeof one);
    }
    freeaddrinfo(res);
    if (fd < 0) snprintf(err, errlen, "Could not connect to %s port %d: %s", host, port, strerror(last));
    return fd;
}

static int proxy_http(int fd, const char *host, int port, const char *user, const char *pass) {
    char req[2048], auth[700] = "";
    if (user && *user) {
        char cred[512];
        snprintf(cred, sizeof cred, "%s:%s", user, pass ? pass : "");
        char *b = b64_encode((unsigned char *)cred, strlen(cred), 1);
        snprintf(auth, sizeof auth, "Proxy-Authorization: Basic %s\r\n", b);
        free(b);
    }
    snprintf(req, sizeof req, "CONNECT %s:%d HTTP/1.1\r\nHost: %s:%d\r\n%s\r\n", host, port, host, port, auth);
    if (send_all(fd, req, strlen(req))) return -1;
    char resp[4096];
    size_t n = 0;
    while (n < sizeof resp - 1) { /* up to the blank line that ends the response head */
        if (recv_exact(fd, resp + n, 1, 15000)) return -1;
        n++;
        if (n >= 4 && memcmp(resp + n - 4, "\r\n\r\n", 4) == 0) break;
    }
    resp[n] = 0;
    return strncmp(resp, "HTTP/1.", 7) == 0 && strncmp(resp + 8, " 200", 4) == 0 ? 0 : -1;
}

static int proxy_socks4(int fd, const char *host, int port, const char *user) {
    buf_t b = {0};
    unsigned char head[8] = {4, 1, (unsigned char)(port >> 8), (unsigned char)port, 0, 0, 0, 1}; /* SOCKS4a */
    buf_add(&b, head, 8);
    buf_add(&b, user ? user : "", user ? strlen(user) + 1 : 1);
    buf_add(&b, host, strlen(host) + 1);
    int rc = send_all(fd, b.data, b.len);
    buf_free(&b);
    unsigned char reply[8];
    if (rc || recv_exact(fd, reply, 8, 15000)) return -1;
    return reply[1] == 90 ? 0 : -1;
}

static int proxy_socks5(int fd, const char *host, int port, const char *user, const char *pass) {
    int with_auth = user && *user;
    unsigned char hello[4] = {5, (unsigned char)(with_auth ? 2 : 1), 0, 2}, reply[2];
    if (send_all(fd, hello, with_auth ? 4 : 3) || recv_exact(fd, reply, 2, 15000) || reply[0] != 5) return -1;
    if (reply[1] == 2) {
        buf_t b = {0};
        unsigned char v = 1, ul = (unsigned char)strlen(user), pl = (unsigned char)(pass ? strlen(pass) : 0);
        buf_add(&b, &v, 1);
        buf_add(&b, &ul, 1);
        buf_add(&b, user, ul);
        buf_add(&b, &pl, 1);
        buf_add(&b, pass ? pass : "", pl);
        int rc = send_all(fd, b.data, b.len);
        buf_free(&b);
        if (rc || recv_exact(fd, reply, 2, 15000) || reply[1] != 0) return -1;
    } else if (reply[1] != 0) {
        return -1;
    }
    buf_t b = {0};
    unsigned char req[5] = {5, 1, 0, 3, (unsigned char)strlen(host)}, pb[2] = {(unsigned char)(port >> 8), (unsigned char)port};
    buf_add(&b, req, 5);
    buf_add(&b, host, strlen(host));
    buf_add(&b, pb, 2);
    int rc = send_all(fd, b.data, b.len);
    buf_free(&b);
    unsigned char r[4];
    if (rc || recv_exact(fd, r, 4, 15000) || r[1] != 0) return -1;
    size_t skip = r[3] == 1 ? 4 : r[3] == 4 ? 16 : 0;
    if (r[3] == 3 && recv_exact(fd, r, 1, 15000) == 0) skip = r[0];
    unsigned char rest[260];
    return recv_exact(fd, rest, skip + 2, 15000);
}

static int open_socket(JNIEnv *env, client_t *c, const char *host, int port, char *err, size_t errlen) {
    int family = AF_UNSPEC;
    int address_type = call_int(env, c->options, "getAddressType", "()I");
    if (address_type == 1) family = AF_INET;
    if (address_type == 2) family = AF_INET6;
    jobject proxy = call_obj(env, c->options, "getProxyOptions", "()Lcom/valmenex/termius/libtermius/ProxyOptions;");
    if (proxy == NULL) return tcp_connect(host, port, family, err, errlen);
    int type = call_int(env, proxy, "getType", "()I");
    char *phost = call_str(env, proxy, "getHost"), *user = call_str(env, proxy, "getUsername"),
         *pass = call_str(env, proxy, "getPassword");
    int pport = call_int(env, proxy, "getPort", "()I");
    log_message(env, c, 1, "Connecting through proxy %s port %d", phost ? phost : "", pport);
    int fd = phost ? tcp_connect(phost, pport, family, err, errlen) : -1;
    if (fd >= 0) {
        int rc = type == 1 ? proxy_http(fd, host, port, user, pass)
                 : type == 2 ? proxy_socks4(fd, host, port, user)
                             : proxy_socks5(fd, host, port, user, pass);
        if (rc) {
            snprintf(err, errlen, "The proxy %s port %d refused the connection to %s port %d", phost, pport, host, port);
            close(fd);
            fd = -1;
        }
    }
    free(phost);
    free(user);
    free(pass);
    (*env)->DeleteLocalRef(env, proxy);
    return fd;
}

/* ---- handshake, host key, authentication ---- */

static LIBSSH2_DISCONNECT_FUNC(on_server_disconnect) {
    (void)session;
    client_t *c = *abstract;
    JNIEnv *env = jni_env();
    jstring m = jstr_new_len(env, message ? message : "", message ? (size_t)message_len : 0);
    jstring l = jstr_new_len(env, language ? language : "", language ? (size_t)language_len : 0);
    call_void(env, c->options, "onDisconnectMessageReceived", "(ILjava/lang/String;Ljava/lang/String;)V", (jint)reason, m, l);
    (*env)->DeleteLocalRef(env, m);
    (*env)->DeleteLocalRef(env, l);
}

static void apply_method_overrides(JNIEnv *env, client_t *c) {
    jobjectArray infos = call_obj(env, c->options, "getOverrideMethods", "()[Lcom/valmenex/termius/libtermius/SshMethodInfo;");
    if (infos == NULL) return;
    jsize n = (*env)->GetArrayLength(env, infos);
    for (jsize i = 0; i < n; i++) {
        jobject info = (*env)->GetObjectArrayElement(env, infos, i);
        int type = call_int(env, info, "getType", "()I");
        jobjectArray methods = call_obj(env, info, "getMethods", "()[Ljava/lang/String;");
        buf_t list = {0};
        jsize m = methods ? (*env)->GetArrayLength(env, methods) : 0;
        for (jsize j = 0; j < m; j++) {
            char *s = jstr_dup(env, (*env)->GetObjectArrayElement(env, methods, j));
            if (s && *s) {
                if (list.len) buf_add(&list, ",", 1);
                buf_add(&list, s, strlen(s));
            }
            free(s);
        }
        buf_add(&list, "", 1);
        /* SshMethodInfo types 1..6 are libssh2's method types 0..5 (kex, host key, ciphers, MACs) */
        if (type >= 1 && type <= 6 && list.len > 1 && libssh2_session_method_pref(c->session, type - 1, (char *)list.data) != 0)
            log_message(env, c, 2, "Methods not supported: %s", (char *)list.data);
        buf_free(&list);
        (*env)->DeleteLocalRef(env, info);
    }
}

static const char *key_type_name(int type) {
    switch (type) {
    case LIBSSH2_HOSTKEY_TYPE_RSA: return "ssh-rsa";
    case LIBSSH2_HOSTKEY_TYPE_DSS: return "ssh-dss";
    case LIBSSH2_HOSTKEY_TYPE_ECDSA_256: return "ecdsa-sha2-nistp256";
    case LIBSSH2_HOSTKEY_TYPE_ECDSA_384: return "ecdsa-sha2-nistp384";
    case LIBSSH2_HOSTKEY_TYPE_ECDSA_521: return "ecdsa-sha2-nistp521";
    case LIBSSH2_HOSTKEY_TYPE_ED25519: return "ssh-ed25519";
    default: return "unknown";
    }
}

static int knownhost_key_bits(int type) {
    switch (type) {
    case LIBSSH2_HOSTKEY_TYPE_RSA: return LIBSSH2_KNOWNHOST_KEY_SSHRSA;
    case LIBSSH2_HOSTKEY_TYPE_DSS: return LIBSSH2_KNOWNHOST_KEY_SSHDSS;
    case LIBSSH2_HOSTKEY_TYPE_ECDSA_256: return LIBSSH2_KNOWNHOST_KEY_ECDSA_256;
    case LIBSSH2_HOSTKEY_TYPE_ECDSA_384: return LIBSSH2_KNOWNHOST_KEY_ECDSA_384;
    case LIBSSH2_HOSTKEY_TYPE_ECDSA_521: return LIBSSH2_KNOWNHOST_KEY_ECDSA_521;
    case LIBSSH2_HOSTKEY_TYPE_ED25519: return LIBSSH2_KNOWNHOST_KEY_ED25519;
    default: return LIBSSH2_KNOWNHOST_KEY_UNKNOWN;
    }
}

/* 0 when the host key is accepted, -1 (an error is reported) when not */
static int check_host_key(JNIEnv *env, client_t *c, const char *host, int port) {
    size_t len;
    int type;
    const char *key = libssh2_session_hostkey(c->session, &len, &type);
    const unsigned char *sha = (const unsigned char *)libssh2_hostkey_hash(c->session, LIBSSH2_HOSTKEY_HASH_SHA256);
    if (key == NULL || sha == NULL) {
        report_error(env, c->options, ERR_CONNECT, LIBSSH2_ERROR_HOSTKEY_INIT, "The server sent no host key");
        return -1;
    }
    char *b64 = b64_encode((const unsigned char *)key, len, 1);
    char *fingerprint = b64_encode(sha, 32, 0);
    const char *type_name = key_type_name(type);
    char *line = malloc(strlen(type_name) + strlen(b64) + 2);
    sprintf(line, "%s %s", type_name, b64);

    jobject alias = call_obj(env, c->options, "getKnownhostAlias", "()Lcom/valmenex/termius/libtermius/KnownhostAlias;");
    char *check_host = alias ? call_str(env, alias, "getHost") : NULL;
    char *alias_port = alias ? call_str(env, alias, "getPort") : NULL;
    int check_port = alias_port ? atoi(alias_port) : port;
    int result = LIBSSH2_KNOWNHOST_CHECK_NOTFOUND;
    LIBSSH2_KNOWNHOSTS *kh = libssh2_knownhost_init(c->session);
    jobjectArray lines = call_obj(env, c->options, "getKnownhosts", "()[Ljava/lang/String;");
    jsize n = lines ? (*env)->GetArrayLength(env, lines) : 0;
    for (jsize i = 0; i < n; i++) {
        char *l = jstr_dup(env, (*env)->GetObjectArrayElement(env, lines, i));
        if (l && *l) libssh2_knownhost_readline(kh, l, strlen(l), LIBSSH2_KNOWNHOST_FILE_OPENSSH);
        free(l);
    }
    if (kh)
        result = libssh2_knownhost_checkp(kh, check_host ? check_host : host, check_port, key, len,
                                          LIBSSH2_KNOWNHOST_TYPE_PLAIN | LIBSSH2_KNOWNHOST_KEYENC_RAW | knownhost_key_bits(type), NULL);
    libssh2_knownhost_free(kh);
    log_message(env, c, result == LIBSSH2_KNOWNHOST_CHECK_MATCH ? 1 : 2, "Host key %s SHA256:%s %s", type_name, fingerprint,
                result == LIBSSH2_KNOWNHOST_CHECK_MATCH ? "is known" : result == LIBSSH2_KNOWNHOST_CHECK_MISMATCH ? "has changed" : "is new");

    jstring jkey = jstr_new(env, line), jfp = jstr_new(env, fingerprint), jtype = jstr_new(env, type_name);
    jmethodID ctor = (*env)->GetMethodID(env, g_cls.knownhosts_request, "<init>",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILcom/valmenex/termius/libtermius/KnownhostAlias;)V");
    jobject request = (*env)->NewObject(env, g_cls.knownhosts_request, ctor, jkey, jfp, jtype, (jint)result, alias);
    call_void(env, c->options, "onKnownhostsRequest", "(Lcom/valmenex/termius/libtermius/KnownhostsRequest;)V", request);
    int accepted = result == LIBSSH2_KNOWNHOST_CHECK_MATCH || await_answer(env, request, &c->closing) == 1;
    free(b64);
    free(fingerprint);
    free(line);
    free(check_host);
    free(alias_port);
    if (!accepted && !c->closing) report_error(env, c->options, ERR_CONNECT, LIBSSH2_ERROR_KNOWN_HOSTS, "The host key was not accepted");
    return accepted ? 0 : -1;
}

typedef struct {
    JNIEnv *env;
    client_t *c;
    int cancelled;
} auth_ctx_t;

static LIBSSH2_USERAUTH_KBDINT_RESPONSE_FUNC(on_keyboard_interactive) {
    (void)name; (void)name_len; (void)instruction; (void)instruction_len;
    client_t *c = *abstract;
    JNIEnv *env = jni_env();
    jmethodID pctor = (*env)->GetMethodID(env, g_cls.prompt, "<init>", "(Ljava/lang/String;Z)V");
    jmethodID rctor = (*env)->GetMethodID(env, g_cls.keyboard_request, "<init>", "([Lcom/valmenex/termius/libtermius/SshPrompt;)V");
    /* each question of the round in its own request, answered before the next is asked (ISshOptions shows one prompt at a time) */
    for (int i = 0; i < num_prompts; i++) {
        jobjectArray jprompts = (*env)->NewObjectArray(env, 1, g_cls.prompt, NULL);
        jstring t = jstr_new_len(env, (const char *)prompts[i].text, prompts[i].length);
        jobject p = (*env)->NewObject(env, g_cls.prompt, pctor, t, (jboolean)(prompts[i].echo != 0));
        (*env)->SetObjectArrayElement(env, jprompts, 0, p);
        (*env)->DeleteLocalRef(env, t);
        (*env)->DeleteLocalRef(env, p);
        jobject request = (*env)->NewObject(env, g_cls.keyboard_request, rctor, jprompts);
        call_void(env, c->options, "onKeyboardInteractive", "(Lcom/valmenex/termius/libtermius/KeyboardInteractiveRequest;)V", request);
        if (await_answer(env, request, &c->closing) != 1) {
            c->prompt_cancelled = 1; /* this method fails, see authenticate */
            return;
        }
        jobject list = field_obj(env, request, "responses", "Ljava/util/List;");
        jstring s = call_obj(env, list, "get", "(I)Ljava/lang/Object;", (jint)0);
        char *text = jstr_dup(env, s);
        responses[i].text = text ? text : strdup("");
        responses[i].length = (unsigned int)strlen(responses[i].text);
        if (s) (*env)->DeleteLocalRef(env, s);
        (*env)->DeleteLocalRef(env, list);
        (*env)->DeleteLocalRef(env, request);
        (*env)->DeleteLocalRef(env, jprompts);
    }
}

/* DER ECDSA-Sig-Value (SEQUENCE of INTEGER r, INTEGER s) to SSH's mpint r || mpint s */
static int der_ecdsa_to_ssh(const unsigned char *der, size_t len, buf_t *out) {
    size_t i = 0;
    if (len < 8 || der[i++] != 0x30) return -1;
    if (der[i] & 0x80) i += 1 + (der[i] & 0x7f); else i++;
    for (int k = 0; k < 2; k++) {
        if (i + 2 > len || der[i++] != 0x02) return -1;
        size_t n = der[i++];
        if (i + n > len) return -1;
        buf_str(out, der + i, n); /* DER integers are already minimal two's complement: an mpint */
        i += n;
    }
    return 0;
}

typedef struct {
    client_t *c;
    int ecdsa;
} sign_ctx_t;

/* the data to sign to Java as a SignRequest: the resolved bytes, or NULL when it is cancelled */
static unsigned char *sign_request(client_t *c, const unsigned char *data, size_t data_len, size_t *len) {
    JNIEnv *env = jni_env();
    jbyteArray jdata = jbytes_new(env, data, data_len);
    jmethodID ctor = (*env)->GetMethodID(env, g_cls.sign_request, "<init>", "([B)V");
    jobject request = (*env)->NewObject(env, g_cls.sign_request, ctor, jdata);
    call_void(env, c->options, "onSignRequest", "(Lcom/valmenex/termius/libtermius/SignRequest;)V", request);
    if (await_answer(env, request, &c->closing) != 1) return NULL;
    return jbytes_dup(env, field_obj(env, request, "signature", "[B"), len);
}

static LIBSSH2_USERAUTH_PUBLICKEY_SIGN_FUNC(on_sign) {
    (void)session;
    sign_ctx_t *ctx = *abstract;
    size_t len;
    unsigned char *signature = sign_request(ctx->c, data, data_len, &len);
    if (signature == NULL) return -1;
    buf_t out = {0};
    if (ctx->ecdsa && signature[0] == 0x30 && der_ecdsa_to_ssh(signature, len, &out) == 0) {
        free(signature);
        *sig = out.data;
        *sig_len = out.len;
    } else {
        *sig = signature;
        *sig_len = len;
    }
    return 0;
}

/* a security key's answer: its authenticator data (SHA-256 of the application, flags, counter), then the DER
 * signature; r and s are malloc'ed, which libssh2 frees with the session's allocator (free) */
static LIBSSH2_USERAUTH_SK_SIGN_FUNC(on_sign_sk) {
    (void)session; (void)algorithm; (void)flags; (void)application; (void)key_handle; (void)handle_len;
    sign_ctx_t *ctx = *abstract;
    size_t len;
    unsigned char *answer = sign_request(ctx->c, data, data_len, &len);
    buf_t rs = {0};
    int rc = -1;
    if (answer && len >= 37 + 8 && der_ecdsa_to_ssh(answer + 37, len - 37, &rs) == 0) {
        rd_t r = {rs.data, rs.len};
        const unsigned char *v[2];
        size_t n[2];
        rd_str(&r, &v[0], &n[0]);
        rd_str(&r, &v[1], &n[1]);
        sig_info->flags = answer[32];
        sig_info->counter = (uint32_t)answer[33] << 24 | (uint32_t)answer[34] << 16 | (uint32_t)answer[35] << 8 | answer[36];
        sig_info->sig_r = memcpy(malloc(n[0]), v[0], sig_info->sig_r_len = n[0]);
        sig_info->sig_s = memcpy(malloc(n[1]), v[1], sig_info->sig_s_len = n[1]);
        rc = 0;
    }
    free(answer);
    buf_free(&rs);
    return rc;
}

/* the key text with its lines cut at 70 characters: libssh2 reads lines of up to 127, while libssh (Keygen)
 * writes an OpenSSH key's base64 on one line */
static char *wrap_lines(const char *text) {
    buf_t out = {0};
    for (size_t col = 0; *text; text++) {
        if (col == 70 && *text != '\n' && *text != '\r') {
            buf_add(&out, "\n", 1);
            col = 0;
        }
        buf_add(&out, text, 1);
        col = *text == '\n' ? 0 : col + 1;
    }
    buf_add(&out, "", 1);
    return (char *)out.data;
}

/* public key auth with one key; returns libssh2's result, LIBSSH2_ERROR_FILE for a key that
 * can't be read */
static int auth_key(JNIEnv *env, client_t *c, const char *user, const char *pub, const char *priv, const char *passphrase) {
    if (priv && strncmp(priv, "PuTTY-User-Key-File-", 20) == 0) { /* libssh2 reads OpenSSH and PEM keys */
        char *converted = ppk_to_openssh(priv, passphrase);
        int rc = converted ? auth_key(env, c, user, pub, converted, "") : LIBSSH2_ERROR_FILE;
        free(converted);
        return rc;
    }
    if (priv && *priv && !strstr(priv, "PRIVATE KEY-----")) return LIBSSH2_ERROR_FILE;
    if (priv && *priv) {
        char *wrapped = wrap_lines(priv);
        int rc = libssh2_userauth_publickey_frommemory(c->session, user, strlen(user), pub && *pub ? pub : NULL,
                                                       pub && *pub ? strlen(pub) : 0, wrapped, strlen(wrapped), passphrase ? passphrase : "");
        free(wrapped);
        return rc;
    }
    if (!pub || !*pub) return LIBSSH2_ERROR_FILE;
    const char *sp = strchr(pub, ' ');
    char *b64 = strdup(sp ? sp + 1 : pub), *end = strchr(b64, ' ');
    if (end) *end = 0;
    size_t blob_len;
    unsigned char *blob = b64_decode(b64, &blob_len);
    free(b64);
    if (blob == NULL) return LIBSSH2_ERROR_FILE;
    sign_ctx_t ctx = {c, strncmp(pub, "ecdsa-", 6) == 0};
    void *abstract = &ctx;
    (void)env;
    int rc;
    if (strncmp(pub, "sk-ecdsa-sha2-nistp256@openssh.com ", 35) == 0) { /* libssh2 reads the sk fields from a key file */
        unsigned char handle = 0; /* which on_sign_sk doesn't read; libssh2 wants one */
        char *sk = sk_armor(blob, blob_len, LIBSSH2_SK_PRESENCE_REQUIRED, &handle, 1, NULL);
        rc = sk ? libssh2_userauth_publickey_sk(c->session, user, strlen(user), NULL, 0, sk, strlen(sk), NULL, on_sign_sk, &abstract)
                : LIBSSH2_ERROR_FILE;
        free(sk);
    } else {
        rc = libssh2_userauth_publickey(c->session, user, blob, blob_len, on_sign, &abstract);
    }
    free(blob);
    return rc;
}

static int has_method(const char *list, const char *method) {
    size_t n = strlen(method);
    for (const char *p = list; p && *p;) {
        const char *e = strchr(p, ',');
        size_t l = e ? (size_t)(e - p) : strlen(p);
        if (l == n && strncmp(p, method, n) == 0) return 1;
        p = e ? e + 1 : NULL;
    }
    return 0;
}

static void auth_info(JNIEnv *env, client_t *c, int type, int state) {
    call_void(env, c->options, "onAuthInfo", "(II)V", (jint)type, (jint)state);
}

/* 0 when authenticated; else an error is reported */
static int authenticate(JNIEnv *env, client_t *c, const char *user) {
    int rc = LIBSSH2_ERROR_AUTHENTICATION_FAILED;
    auth_info(env, c, 1, 1);
    char *list = libssh2_userauth_list(c->session, user, strlen(user));
    if (list == NULL) {
        if (libssh2_userauth_authenticated(c->session)) return 0;
        report_error(env, c->options, ERR_AUTH, rc, session_error(c, NULL));
        return -1;
    }
    char *methods = strdup(list);
    log_message(env, c, 1, "Authentication methods: %s", methods);

    if (has_method(methods, "publickey")) {
        jobjectArray keys = call_obj(env, c->options, "getKeys", "()[Lcom/valmenex/termius/libtermius/SshAuthKeyPair;");
        jsize n = keys ? (*env)->GetArrayLength(env, keys) : 0;
        for (jsize i = 0; i < n && !libssh2_userauth_authenticated(c->session) && !c->closing; i++) {
            jobject key = (*env)->GetObjectArrayElement(env, keys, i);
            char *pub = call_str(env, key, "getPublicKey"), *priv = call_str(env, key, "getPrivateKey"),
                 *pass = call_str(env, key, "getPassphrase");
            call_void(env, c->options, "onAuthKeyState", "(II)V", (jint)i, (jint)2);
            auth_info(env, c, 2, 1);
            rc = auth_key(env, c, user, pub, priv, pass);
            int state = rc == 0 ? 4 : (rc == LIBSSH2_ERROR_FILE || rc == LIBSSH2_ERROR_METHOD_NOT_SUPPORTED) ? 1 : 3;
            call_void(env, c->options, "onAuthKeyState", "(II)V", (jint)i, (jint)state);
            auth_info(env, c, 2, rc == 0 ? 2 : 3);
            log_message(env, c, rc == 0 ? 1 : 2, "Key %d %s", (int)i, rc == 0 ? "accepted" : session_error(c, NULL));
            free(pub);
            free(priv);
            free(pass);
            (*env)->DeleteLocalRef(env, key);
        }
    }
    char *password = call_str(env, c->options, "getPassword");
    if (!libssh2_userauth_authenticated(c->session) && has_method(methods, "password") && password && *password && !c->closing) {
        auth_info(env, c, 3, 1);
        rc = libssh2_userauth_password(c->session, user, password);
        auth_info(env, c, 3, rc == 0 ? 2 : 3);
    }
    free(password);

    /* then ask the app how to go on, as long as it answers */
    for (int round = 0; round < 20 && !libssh2_userauth_authenticated(c->session) && !c->closing; round++) {
        char *again = libssh2_userauth_list(c->session, user, strlen(user));
        if (again) {
            free(methods);
            methods = strdup(again);
        }
        char *items[3];
        int n = 0;
        if (has_method(methods, "password")) items[n++] = "password";
        if (has_method(methods, "keyboard-interactive")) items[n++] = "keyboard-interactive";
        if (has_method(methods, "publickey")) items[n++] = "publickey";
        jobjectArray jmethods = jstrings_new(env, items, n);
        jmethodID ctor = (*env)->GetMethodID(env, g_cls.auth_request, "<init>", "([Ljava/lang/String;)V");
        jobject request = (*env)->NewObject(env, g_cls.auth_request, ctor, jmethods);
        call_void(env, c->options, "onAuthInteractive", "(Lcom/valmenex/termius/libtermius/AuthInteractiveRequest;)V", request);
        if (await_answer(env, request, &c->closing) != 1) break;
        char *method = field_str(env, request, "method"), *pass = field_str(env, request, "password");
        jobject key = field_obj(env, request, "key", "Lcom/valmenex/termius/libtermius/AuthInteractiveKeyResponse;");
        if (method && strcmp(method, "password") == 0) {
            auth_info(env, c, 3, 1);
            rc = libssh2_userauth_password(c->session, user, pass ? pass : "");
            auth_info(env, c, 3, rc == 0 ? 2 : 3);
        } else if (method && strcmp(method, "keyboard-interactive") == 0) {
            auth_info(env, c, 4, 1);
            c->prompt_cancelled = 0;
            rc = libssh2_userauth_keyboard_interactive(c->session, user, on_keyboard_interactive);
            auth_info(env, c, 4, rc == 0 ? 2 : 3);
            if (c->prompt_cancelled) break;
        } else if (method && strcmp(method, "publickey") == 0 && key) {
            char *kpriv = field_str(env, key, "privateKey"), *kpub = field_str(env, key, "publicKey"),
                 *kpass = field_str(env, key, "passphrase");
            auth_info(env, c, 2, 1);
            rc = auth_key(env, c, user, kpub, kpriv, kpass);
            auth_info(env, c, 2, rc == 0 ? 2 : 3);
            free(kpriv);
            free(kpub);
            free(kpass);
        }
        free(method);
        free(pass);
        (*env)->DeleteLocalRef(env, request);
        (*env)->DeleteLocalRef(env, jmethods);
    }
    free(methods);
    if (libssh2_userauth_authenticated(c->session)) return 0;
    if (!c->closing) {
        int code;
        const char *msg = session_error(c, &code);
        log_message(env, c, 3, "Authentication failed: %s", msg);
        report_error(env, c->options, ERR_AUTH, rc ? rc : code, msg);
    }
    return -1;
}

/* the whole way to an authenticated session; 0 on success, else reported (unless closing) */
static int establish(JNIEnv *env, client_t *c) {
    char *host = call_str(env, c->options, "getHost"), *user = call_str(env, c->options, "getUsername");
    int port = call_int(env, c->options, "getPort", "()I");
    char err[512];
    int rc = -1;
    if (!host || !*host) {
        report_error(env, c->options, ERR_CONNECT, EINVAL, "No host to connect to");
        goto out;
    }
    log_message(env, c, 1, "Connecting to %s port %d", host, port);
    c->sock = open_socket(env, c, host, port, err, sizeof err);
    if (c->sock < 0) {
        log_message(env, c, 3, "%s", err);
        if (!c->closing) report_error(env, c->options, ERR_CONNECT, errno ? errno : ECONNREFUSED, err);
        goto out;
    }
    c->session = libssh2_session_init_ex(NULL, NULL, NULL, c);
    char *banner = software_banner();
    if (banner) libssh2_session_banner_set(c->session, banner);
    free(banner);
    libssh2_session_callback_set(c->session, LIBSSH2_CALLBACK_DISCONNECT, (void *)on_server_disconnect);
    libssh2_session_set_timeout(c->session, 30000);
    if (call_bool(env, c->options, "enableCompression", "()Z")) libssh2_session_flag(c->session, LIBSSH2_FLAG_COMPRESS, 1);
    apply_method_overrides(env, c);
    if ((rc = libssh2_session_handshake(c->session, c->sock)) != 0) {
        const char *msg = session_error(c, NULL);
        log_message(env, c, 3, "Handshake failed: %s", msg);
        if (!c->closing) report_error(env, c->options, ERR_CONNECT, rc, msg);
        rc = -1;
        goto out;
    }
    if ((rc = check_host_key(env, c, host, port)) != 0) goto out;
    rc = authenticate(env, c, user ? user : "");
    /* keepalives only once authenticated: libssh2 sends one from any blocking wait once due (the
     * first at once), and a global request during authentication makes MINA SSHD drop the session */
    int interval = call_int(env, c->options, "getKeepaliveInterval", "()I");
    if (rc == 0 && interval > 0)
        libssh2_keepalive_config(c->session, call_int(env, c->options, "getKeepaliveWantReply", "()I") != 0, (unsigned)interval);
out:
    free(host);
    free(user);
    return rc;
}

/* ---- channels ---- */

static chan_t *find_chan(client_t *c, uint32_t id) {
    for (chan_t *ch = c->chans; ch; ch = ch->next)
        if (ch->id == id) return ch;
    return NULL;
}

static chan_t *add_chan(JNIEnv *env, client_t *c, int kind, LIBSSH2_CHANNEL *channel, jobject options) {
    chan_t *ch = calloc(1, sizeof *ch);
    ch->id = ++c->next_object_id;
    ch->kind = kind;
    ch->ch = channel;
    ch->sock = -1;
    if (options) ch->options = (*env)->NewGlobalRef(env, options);
    ch->next = c->chans;
    c->chans = ch;
    return ch;
}

static void set_environment(JNIEnv *env, client_t *c, LIBSSH2_CHANNEL *channel) {
    jobject map = call_obj(env, c->options, "getEnvironmentVariables", "()Ljava/util/Map;");
    if (map == NULL) return;
    jobject set = call_obj(env, map, "entrySet", "()Ljava/util/Set;");
    jobjectArray entries = call_obj(env, set, "toArray", "()[Ljava/lang/Object;");
    jsize n = entries ? (*env)->GetArrayLength(env, entries) : 0;
    for (jsize i = 0; i < n; i++) {
        jobject e = (*env)->GetObjectArrayElement(env, entries, i);
        char *k = jstr_dup(env, call_obj(env, e, "getKey", "()Ljava/lang/Object;"));
        char *v = jstr_dup(env, call_obj(env, e, "getValue", "()Ljava/lang/Object;"));
        if (k && v && libssh2_channel_setenv(channel, k, v) != 0) log_message(env, c, 2, "The server refused the variable %s", k);
        free(k);
        free(v);
        (*env)->DeleteLocalRef(env, e);
    }
}

/* shell and interactiveExec: a pty channel running the shell or the command */
static void open_terminal(JNIEnv *env, client_t *c, op_t *op) {
    const char *ready_sig = "(Lcom/valmenex/termius/libtermius/RemoteTerminal;)V";
    jobject pty = call_obj(env, op->callback, "getPtyOptions", "()Lcom/valmenex/termius/libtermius/PtyOptions;");
    char *term = pty ? field_str(env, pty, "terminalType") : NULL;
    int cols = pty ? field_int(env, pty, "columns") : 80, rows = pty ? field_int(env, pty, "rows") : 24;
    char *command = op->kind == OP_INTERACTIVE_EXEC ? call_str(env, op->callback, "getCommand") : NULL;
    jobject agent = call_obj(env, op->callback, "getAgentOptions", "()Lcom/valmenex/termius/libtermius/SshClient$IAgentOptions;");
    if (agent && call_bool(env, agent, "isEnabled", "()Z")) {
        log_message(env, c, 2, "Agent forwarding is not available");
        call_void(env, agent, "onComplete", "(Z)V", JNI_FALSE);
    }
    LIBSSH2_CHANNEL *channel = libssh2_channel_open_session(c->session);
    int rc = channel ? 0 : -1;
    if (channel) {
        set_environment(env, c, channel);
        rc = libssh2_channel_request_pty_ex(channel, term && *term ? term : "xterm", (unsigned)strlen(term && *term ? term : "xterm"),
                                            NULL, 0, cols > 0 ? cols : 80, rows > 0 ? rows : 24, 0, 0);
        if (rc == 0) rc = command ? libssh2_channel_exec(channel, command) : libssh2_channel_shell(channel);
    }
    if (rc != 0) {
        int code;
        const char *msg = session_error(c, &code);
        log_message(env, c, 3, "Could not open the terminal: %s", msg);
        if (channel) libssh2_channel_free(channel);
        if (op->kind == OP_SHELL) call_void(env, op->callback, "onDisconnect", "(I)V", (jint)-1);
        else call_void(env, op->callback, "onDisconnect", "()V");
    } else {
        chan_t *ch = add_chan(env, c, CH_SHELL, channel, op->callback);
        ch->interactive = op->kind == OP_INTERACTIVE_EXEC;
        c->had_shell = 1;
        jobject terminal = new_with_handle(env, g_cls.remote_terminal, HANDLE(c, ch->id));
        call_void(env, op->callback, "onReady", ready_sig, terminal);
        (*env)->DeleteLocalRef(env, terminal);
    }
    free(term);
    free(command);
}

static void open_exec(JNIEnv *env, client_t *c, op_t *op) {
    char *command = call_str(env, op->callback, "getCommand");
    LIBSSH2_CHANNEL *channel = command ? libssh2_channel_open_session(c->session) : NULL;
    int rc = channel ? libssh2_channel_exec(channel, command) : -1;
    if (rc != 0) {
        int code;
        const char *msg = command ? session_error(c, &code) : "No command";
        report_error(env, op->callback, ERR_CHANNEL, command ? code : LIBSSH2_ERROR_INVAL, msg);
        if (channel) libssh2_channel_free(channel);
    } else {
        add_chan(env, c, CH_EXEC, channel, op->callback);
    }
    free(command);
}

static void open_sftp(JNIEnv *env, client_t *c, op_t *op) {
    if (c->sftp == NULL) c->sftp = libssh2_sftp_init(c->session);
    if (c->sftp == NULL) {
        int code;
        const char *msg = session_error(c, &code);
        report_error(env, op->callback, ERR_CHANNEL, code, msg);
        return;
    }
    if (c->sftp_id == 0) c->sftp_id = ++c->next_object_id;
    if (c->sftp_options) (*env)->DeleteGlobalRef(env, c->sftp_options);
    c->sftp_options = (*env)->NewGlobalRef(env, op->callback);
    jobject sftp = new_with_handle(env, g_cls.sftp, HANDLE(c, c->sftp_id));
    call_void(env, op->callback, "onReady", "(Lcom/valmenex/termius/libtermius/sftp/Sftp;)V", sftp);
    (*env)->DeleteLocalRef(env, sftp);
}

static int listen_on(const char *address, int port, char *err, size_t errlen) {
    struct addrinfo hints = {0}, *res;
    char service[16];
    snprintf(service, sizeof service, "%d", port);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    hints.ai_flags = AI_PASSIVE;
    int rc = getaddrinfo(address && *address ? address : "127.0.0.1", service, &hints, &res);
    if (rc != 0) {
        snprintf(err, errlen, "Could not resolve %s: %s", address, gai_strerror(rc));
        return -1;
    }
    int fd = socket(res->ai_family, SOCK_STREAM | SOCK_CLOEXEC, 0), one = 1;
    setsockopt(fd, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
    if (fd < 0 || bind(fd, res->ai_addr, res->ai_addrlen) != 0 || listen(fd, 16) != 0) {
        snprintf(err, errlen, "Could not listen on %s port %d: %s", address, port, strerror(errno));
        if (fd >= 0) close(fd);
        fd = -1;
    }
    freeaddrinfo(res);
    return fd;
}

/* Port forwarding: getBindAddress():getPort() is where it listens (locally for local and dynamic
 * forwarding, on the server for remote forwarding); getHost():getHostPort() is where the forwarded
 * connections go (from the server for local, from here for remote; dynamic asks SOCKS for it). */
static void open_forwarding(JNIEnv *env, client_t *c, op_t *op) {
    char *bind_address = call_str(env, op->callback, "getBindAddress"), *host = call_str(env, op->callback, "getHost");
    int port = call_int(env, op->callback, "getPort", "()I"), host_port = call_int(env, op->callback, "getHostPort", "()I");
    char err[512] = "";
    forward_t *f = calloc(1, sizeof *f);
    f->type = op->i1;
    f->listen_sock = -1;
    f->host = host;
    f->host_port = host_port;
    int code = 0, bound = port; /* port 0 asks for any free port: bound is the one taken */
    if (f->type == com_valmenex_termius_libtermius_SshClient_PORT_FORWARDING_REMOTE) {
        f->listener = libssh2_channel_forward_listen_ex(c->session, bind_address && *bind_address ? bind_address : NULL, port, &bound, 16);
        if (f->listener == NULL) snprintf(err, sizeof err, "The server refused to listen on port %d: %s", port, session_error(c, &code));
    } else {
        f->listen_sock = listen_on(bind_address, port, err, sizeof err);
        code = errno;
        struct sockaddr_storage sa;
        socklen_t len = sizeof sa;
        if (f->listen_sock >= 0 && getsockname(f->listen_sock, (struct sockaddr *)&sa, &len) == 0)
            bound = ntohs(sa.ss_family == AF_INET6 ? ((struct sockaddr_in6 *)&sa)->sin6_port : ((struct sockaddr_in *)&sa)->sin_port);
    }
    free(bind_address);
    if (f->listener == NULL && f->listen_sock < 0) {
        log_message(env, c, 3, "%s", err);
        report_error(env, op->callback, ERR_CHANNEL, code, err);
        free(f->host);
        free(f);
        return;
    }
    f->id = ++c->next_object_id;
    f->options = (*env)->NewGlobalRef(env, op->callback);
    f->next = c->forwards;
    c->forwards = f;
    log_message(env, c, 1, "Port forwarding %d ready on port %d", f->type, bound);
    jobject pf = new_with_handle(env, g_cls.port_forwarding, HANDLE(c, f->id));
    (*env)->SetIntField(env, pf, (*env)->GetFieldID(env, g_cls.port_forwarding, "mPort", "I"), bound);
    call_void(env, op->callback, "onReady", "(Lcom/valmenex/termius/libtermius/PortForwarding;)V", pf);
    (*env)->DeleteLocalRef(env, pf);
}

/* a SOCKS4/4a/5 request on a freshly accepted socket: the target, or -1 */
static int socks_request(int fd, char *host, size_t hostlen, int *port) {
    unsigned char b[262];
    if (recv_exact(fd, b, 2, 10000)) return -1;
    if (b[0] == 4) {
        if (recv_exact(fd, b + 2, 6, 10000)) return -1;
        *port = b[2] << 8 | b[3];
        char user[256];
        size_t n = 0;
        do if (recv_exact(fd, user + n, 1, 10000)) return -1; while (user[n] && ++n < sizeof user - 1);
        if (b[4] == 0 && b[5] == 0 && b[6] == 0 && b[7] != 0) { /* 4a: the name follows */
            n = 0;
            do if (recv_exact(fd, host + n, 1, 10000)) return -1; while (host[n] && ++n < hostlen - 1);
            host[n] = 0;
        } else {
            inet_ntop(AF_INET, b + 4, host, (socklen_t)hostlen);
        }
        unsigned char ok[8] = {0, 90, 0, 0, 0, 0, 0, 0};
        return send_all(fd, ok, 8);
    }
    if (b[0] != 5 || recv_exact(fd, b + 2, b[1], 10000)) return -1;
    unsigned char none[2] = {5, 0};
    if (send_all(fd, none, 2) || recv_exact(fd, b, 4, 10000) || b[1] != 1) return -1;
    if (b[3] == 1) {
        if (recv_exact(fd, b, 4, 10000)) return -1;
        inet_ntop(AF_INET, b, host, (socklen_t)hostlen);
    } else if (b[3] == 4) {
        if (recv_exact(fd, b, 16, 10000)) return -1;
        inet_ntop(AF_INET6, b, host, (socklen_t)hostlen);
    } else if (b[3] == 3) {
        if (recv_exact(fd, b, 1, 10000)) return -1;
        size_t n = b[0];
        if (n >= hostlen || recv_exact(fd, host, n, 10000)) return -1;
        host[n] = 0;
    } else {
        return -1;
    }
    if (recv_exact(fd, b, 2, 10000)) return -1;
    *port = b[0] << 8 | b[1];
    return 0;
}

static void socks_reply(int fd, int socks5, int ok) {
    unsigned char r5[10] = {5, (unsigned char)(ok ? 0 : 5), 0, 1, 0, 0, 0, 0, 0, 0}, r4[8] = {0, (unsigned char)(ok ? 90 : 91), 0, 0, 0, 0, 0, 0};
    if (socks5) send_all(fd, r5, 10); else if (!ok) send_all(fd, r4, 8);
}

static void accept_forwarded(JNIEnv *env, client_t *c, forward_t *f) {
    int fd = accept4(f->listen_sock, NULL, NULL, SOCK_CLOEXEC);
    if (fd < 0) return;
    char host[256];
    int port = f->host_port, socks5 = 0;
    snprintf(host, sizeof host, "%s", f->host ? f->host : "127.0.0.1");
    if (f->type == com_valmenex_termius_libtermius_SshClient_PORT_FORWARDING_DYNAMIC) {
        unsigned char version;
        if (recv(fd, &version, 1, MSG_PEEK) != 1 || socks_request(fd, host, sizeof host, &port)) {
            close(fd);
            return;
        }
        socks5 = version == 5;
    }
    LIBSSH2_CHANNEL *channel = libssh2_channel_direct_tcpip_ex(c->session, host, port, "127.0.0.1", 0);
    if (f->type == com_valmenex_termius_libtermius_SshClient_PORT_FORWARDING_DYNAMIC) socks_reply(fd, socks5, channel != NULL);
    if (channel == NULL) {
        log_message(env, c, 2, "Could not forward to %s port %d: %s", host, port, session_error(c, NULL));
        close(fd);
        return;
    }
    add_chan(env, c, CH_FORWARD, channel, NULL)->sock = fd;
}

static void accept_remote(JNIEnv *env, client_t *c, forward_t *f) {
    LIBSSH2_CHANNEL *channel;
    libssh2_session_set_blocking(c->session, 0);
    while ((channel = libssh2_channel_forward_accept(f->listener)) != NULL) {
        libssh2_session_set_blocking(c->session, 1);
        char err[256];
        int fd = tcp_connect(f->host ? f->host : "127.0.0.1", f->host_port, AF_UNSPEC, err, sizeof err);
        if (fd < 0) {
            log_message(env, c, 2, "%s", err);
            libssh2_channel_free(channel);
        } else {
            add_chan(env, c, CH_FORWARD, channel, NULL)->sock = fd;
        }
        libssh2_session_set_blocking(c->session, 0);
    }
    libssh2_session_set_blocking(c->session, 1);
}

static void finish_chan(JNIEnv *env, client_t *c, chan_t *ch, int session_ending) {
    for (chan_t **p = &c->chans; *p; p = &(*p)->next)
        if (*p == ch) {
            *p = ch->next;
            break;
        }
    int status = -1;
    if (!session_ending) {
        libssh2_channel_close(ch->ch);
        libssh2_channel_wait_closed(ch->ch);
        status = libssh2_channel_get_exit_status(ch->ch);
    }
    libssh2_channel_free(ch->ch);
    if (ch->kind == CH_SHELL && ch->interactive) {
        call_void(env, ch->options, "onDisconnect", "()V");
    } else if (ch->kind == CH_SHELL) {
        call_void(env, ch->options, "onDisconnect", "(I)V", (jint)status);
        call_void(env, ch->options, "onFinalize", "()V");
    } else if (ch->kind == CH_EXEC && session_ending) {
        report_error(env, ch->options, ERR_CHANNEL, LIBSSH2_ERROR_SOCKET_DISCONNECT, "The connection was closed");
    } else if (ch->kind == CH_EXEC) {
        jbyteArray out = jbytes_new(env, ch->out.data, ch->out.len);
        call_void(env, ch->options, "onComplete", "(I[B)V", (jint)status, out);
        (*env)->DeleteLocalRef(env, out);
    }
    if (ch->sock >= 0) close(ch->sock);
    if (ch->options) (*env)->DeleteGlobalRef(env, ch->options);
    buf_free(&ch->out);
    free(ch);
}

/* nonblocking reads of every channel; channels at their end are marked done */
static void pump_channels(JNIEnv *env, client_t *c) {
    char buf[32768];
    libssh2_session_set_blocking(c->session, 0);
    for (chan_t *ch = c->chans; ch; ch = ch->next) {
        for (int stream = 0; stream < 2 && !ch->done; stream++) {
            ssize_t n;
            while ((n = libssh2_channel_read_ex(ch->ch, stream, buf, sizeof buf)) > 0) {
                if (ch->kind == CH_SHELL) {
                    jbyteArray data = jbytes_new(env, buf, (size_t)n);
                    call_void(env, ch->options, "onData", "([B)V", data);
                    (*env)->DeleteLocalRef(env, data);
                } else if (ch->kind == CH_EXEC && stream == 0) {
                    buf_add(&ch->out, buf, (size_t)n);
                } else if (ch->kind == CH_FORWARD && stream == 0 && send_all(ch->sock, buf, (size_t)n)) {
                    ch->done = 1;
                    break;
                }
            }
            if (n < 0 && n != LIBSSH2_ERROR_EAGAIN) ch->done = 1;
        }
        if (libssh2_channel_eof(ch->ch)) ch->done = 1;
    }
    libssh2_session_set_blocking(c->session, 1);
}

static void run_op(JNIEnv *env, client_t *c, op_t *op) {
    chan_t *ch;
    switch (op->kind) {
    case OP_SHELL:
    case OP_INTERACTIVE_EXEC: open_terminal(env, c, op); break;
    case OP_EXEC: open_exec(env, c, op); break;
    case OP_SFTP: open_sftp(env, c, op); break;
    case OP_PORT_FORWARDING: open_forwarding(env, c, op); break;
    case OP_WRITE:
        if ((ch = find_chan(c, op->target)) != NULL) {
            size_t off = 0;
            while (off < op->len) {
                ssize_t n = libssh2_channel_write(ch->ch, (char *)op->data + off, op->len - off);
                if (n < 0) {
                    ch->done = 1;
                    break;
                }
                off += (size_t)n;
            }
        }
        break;
    case OP_RESIZE:
        if ((ch = find_chan(c, op->target)) != NULL) libssh2_channel_request_pty_size(ch->ch, op->i1, op->i2);
        break;
    default: sftp_run(env, c, op); break;
    }
}

static int poll_timeout(client_t *c) { /* keepalives are due in whole seconds: look every second */
    int next = 0;
    if (libssh2_keepalive_send(c->session, &next) != 0) c->dead = 1;
    return 1000;
}

static void run_session(JNIEnv *env, client_t *c) {
    struct pollfd fds[512];
    forward_t *fwd_of[512];
    chan_t *chan_of[512];
    int peer_closed = 0;
    while (!c->closing && !c->dead) {
        op_t *op = take_ops(c);
        while (op) {
            op_t *next = op->next;
            if (!c->closing) run_op(env, c, op);
            op_free(env, op);
            op = next;
        }
        if (c->closing) break;
        pump_channels(env, c);
        sftp_pump(env, c);
        for (chan_t *ch = c->chans, *next; ch; ch = next) {
            next = ch->next;
            if (ch->done) finish_chan(env, c, ch, 0);
        }
        for (forward_t *f = c->forwards; f; f = f->next)
            if (f->listener) accept_remote(env, c, f);
        if (c->had_shell && call_bool(env, c->options, "autoDisconnect", "()Z") && c->chans == NULL && c->forwards == NULL && c->sftp == NULL) {
            log_message(env, c, 1, "The shell has ended");
            break;
        }
        if (peer_closed) c->dead = 1;
        int timeout = sftp_busy(c) ? 0 : poll_timeout(c);
        if (c->dead) break;
        nfds_t n = 0;
        int dirs = libssh2_session_block_directions(c->session);
        /* incoming packets are read by the channel reads and remote forwarding accepts; without those
         * (only SFTP, or nothing open yet) they wait for the next operation, and only the peer's
         * closing is watched, so the loop doesn't spin on data nobody reads */
        int readers = c->chans != NULL;
        for (forward_t *f = c->forwards; f; f = f->next) readers |= f->listener != NULL;
        fds[n++] = (struct pollfd){c->sock, (short)(POLLRDHUP | (readers ? POLLIN : 0) | (dirs & LIBSSH2_SESSION_BLOCK_OUTBOUND ? POLLOUT : 0)), 0};
        fds[n++] = (struct pollfd){c->wake[0], POLLIN, 0};
        for (forward_t *f = c->forwards; f && n < 511; f = f->next)
            if (f->listen_sock >= 0) {
                fwd_of[n] = f;
                chan_of[n] = NULL;
                fds[n++] = (struct pollfd){f->listen_sock, POLLIN, 0};
            }
        for (chan_t *ch = c->chans; ch && n < 511; ch = ch->next)
            if (ch->sock >= 0) {
                fwd_of[n] = NULL;
                chan_of[n] = ch;
                fds[n++] = (struct pollfd){ch->sock, POLLIN, 0};
            }
        if (poll(fds, n, timeout) < 0 && errno != EINTR) break;
        /* the server closed its side: what it sent before is read in one more round */
        if (fds[0].revents & (POLLERR | POLLHUP | POLLNVAL | POLLRDHUP)) peer_closed = 1;
        if (fds[1].revents & POLLIN) {
            char drain[64];
            while (read(c->wake[0], drain, sizeof drain) == (ssize_t)sizeof drain) {}
        }
        for (nfds_t i = 2; i < n; i++) {
            if (!(fds[i].revents & (POLLIN | POLLHUP | POLLERR))) continue;
            if (fwd_of[i]) {
                accept_forwarded(env, c, fwd_of[i]);
            } else {
                char buf[16384];
                ssize_t got = recv(chan_of[i]->sock, buf, sizeof buf, 0);
                if (got <= 0) {
                    libssh2_channel_send_eof(chan_of[i]->ch);
                    chan_of[i]->done = 1;
                    continue;
                }
                for (ssize_t off = 0; off < got;) {
                    ssize_t w = libssh2_channel_write(chan_of[i]->ch, buf + off, (size_t)(got - off));
                    if (w < 0) {
                        chan_of[i]->done = 1;
                        break;
                    }
                    off += w;
                }
            }
        }
        /* a session whose socket is gone answers every call with an error: notice it */
        if (libssh2_session_last_errno(c->session) == LIBSSH2_ERROR_SOCKET_DISCONNECT ||
            libssh2_session_last_errno(c->session) == LIBSSH2_ERROR_SOCKET_RECV)
            c->dead = 1;
    }
}

static void teardown(JNIEnv *env, client_t *c) {
    int graceful = !c->force && !c->dead;
    sftp_teardown(env, c);
    while (c->chans) finish_chan(env, c, c->chans, !graceful);
    while (c->forwards) {
        forward_t *f = c->forwards;
        c->forwards = f->next;
        if (f->listener) libssh2_channel_forward_cancel(f->listener);
        if (f->listen_sock >= 0) close(f->listen_sock);
        call_void(env, f->options, "onDisconnect", "()V");
        (*env)->DeleteGlobalRef(env, f->options);
        free(f->host);
        free(f);
    }
    if (graceful) libssh2_session_disconnect(c->session, "Closed by the user");
}

static void *client_main(void *arg) {
    client_t *c = arg;
    JNIEnv *env = jni_env();
    c->sock = -1;
    if (establish(env, c) == 0) {
        c->connected = 1;
        char *banner = (char *)libssh2_session_banner_get(c->session);
        log_message(env, c, 1, "Connected to %s", banner ? banner : "the server");
        if (call_bool(env, c->options, "showSessionInfo", "()Z")) {
            /* the software version is what follows "SSH-protoversion-" in the server's identification
             * string (RFC 4253 4.2), comments included: "OpenSSH_9.2p1 Debian-2" */
            const char *software = banner ? banner : "";
            if (strncmp(software, "SSH-", 4) == 0 && strchr(software + 4, '-')) software = strchr(software + 4, '-') + 1;
            jstring version = jstr_new(env, software);
            jmethodID ctor = (*env)->GetMethodID(env, g_cls.session_info, "<init>", "(Ljava/lang/String;)V");
            jobject info = (*env)->NewObject(env, g_cls.session_info, ctor, version);
            call_void(env, c->options, "onSessionInfo", "(Lcom/valmenex/termius/libtermius/SshSessionInfo;)V", info);
            (*env)->DeleteLocalRef(env, info);
            (*env)->DeleteLocalRef(env, version);
        }
        call_void(env, c->options, "onConnect", "()V");
        run_session(env, c);
        teardown(env, c);
        log_message(env, c, c->dead ? 2 : 1, c->dead ? "The connection was lost" : "Disconnected");
    } else if (c->closing) {
        log_message(env, c, 1, "Connection cancelled");
    }
    if (c->session) libssh2_session_free(c->session);
    c->session = NULL;
    if (c->sock >= 0) close(c->sock);
    c->sock = -1;
    /* the callback may dispose the client (from this thread): it is freed below then */
    if (c->connected || c->closing) call_void(env, c->options, "onDisconnect", "()V");
    pthread_mutex_lock(&g_registry);
    c->finished = 1;
    int free_now = c->disposed;
    if (free_now) unregister(c);
    pthread_mutex_unlock(&g_registry);
    if (free_now) client_free(env, c);
    jni_detach();
    return NULL;
}

/* ---- natives ---- */

static client_t *client_of(JNIEnv *env, jobject thiz) {
    jlong h = get_handle(env, thiz);
    pthread_mutex_lock(&g_registry);
    client_t *c = h ? find_client((uint32_t)((uint64_t)h >> 32)) : NULL;
    pthread_mutex_unlock(&g_registry);
    return c;
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_init(JNIEnv *env, jobject thiz) {
    client_t *c = calloc(1, sizeof *c);
    pthread_mutex_init(&c->mu, NULL);
    if (pipe2(c->wake, O_CLOEXEC | O_NONBLOCK) != 0) {
        free(c);
        throw_new(env, g_cls.illegal_state, "pipe: %s", strerror(errno));
        return;
    }
    c->sock = -1;
    pthread_mutex_lock(&g_registry);
    c->id = g_next_client_id++;
    c->next = g_clients;
    g_clients = c;
    pthread_mutex_unlock(&g_registry);
    set_handle(env, thiz, HANDLE(c, 0));
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_connect(JNIEnv *env, jobject thiz, jobject options) {
    client_t *c = client_of(env, thiz);
    if (c == NULL || c->started || options == NULL) return;
    c->options = (*env)->NewGlobalRef(env, options);
    pthread_mutex_lock(&g_registry);
    c->started = 1;
    pthread_mutex_unlock(&g_registry);
    if (pthread_create(&c->thread, NULL, client_main, c) != 0) {
        c->started = 0;
        throw_new(env, g_cls.illegal_state, "pthread_create failed");
        return;
    }
    pthread_detach(c->thread);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_close(JNIEnv *env, jobject thiz, jint forcibly) {
    (void)env;
    pthread_mutex_lock(&g_registry);
    jlong h = get_handle(env, thiz);
    client_t *c = h ? find_client((uint32_t)((uint64_t)h >> 32)) : NULL;
    if (c && c->started && !c->finished) {
        c->force |= forcibly != 0;
        c->closing = 1;
        wake(c);
    }
    pthread_mutex_unlock(&g_registry);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_dispose(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&g_registry);
    jlong h = get_handle(env, thiz);
    client_t *c = h ? find_client((uint32_t)((uint64_t)h >> 32)) : NULL;
    int free_now = 0;
    if (c) {
        c->disposed = 1;
        if (c->started && !c->finished) { /* the thread ends the connection and frees it */
            c->closing = 1;
            wake(c);
        } else {
            free_now = 1;
            unregister(c);
        }
    }
    pthread_mutex_unlock(&g_registry);
    set_handle(env, thiz, 0);
    if (free_now) client_free(env, c);
}

static void enqueue_options(JNIEnv *env, jobject thiz, int kind, jobject options, int i1) {
    op_t *op = op_new(env, kind, options);
    op->i1 = i1;
    client_enqueue(env, get_handle(env, thiz), op);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_exec(JNIEnv *env, jobject thiz, jobject options) {
    enqueue_options(env, thiz, OP_EXEC, options, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_interactiveExec(JNIEnv *env, jobject thiz, jobject options) {
    enqueue_options(env, thiz, OP_INTERACTIVE_EXEC, options, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_shell(JNIEnv *env, jobject thiz, jobject options) {
    enqueue_options(env, thiz, OP_SHELL, options, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_sftp(JNIEnv *env, jobject thiz, jobject options) {
    enqueue_options(env, thiz, OP_SFTP, options, 0);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_SshClient_portForwarding(JNIEnv *env, jobject thiz, jint type, jobject options) {
    enqueue_options(env, thiz, OP_PORT_FORWARDING, options, type);
}

JNIEXPORT jobjectArray JNICALL Java_com_valmenex_termius_libtermius_SshClient_getClientMethods(JNIEnv *env, jclass cls, jint type) {
    (void)cls;
    LIBSSH2_SESSION *s = libssh2_session_init();
    const char **algs = NULL;
    /* SshMethodInfo types 1..6 are libssh2's method types 0..5 */
    int n = s && type >= 1 && type <= 6 ? libssh2_session_supported_algs(s, type - 1, &algs) : 0;
    jobjectArray r = jstrings_new(env, (char **)algs, n > 0 ? n : 0);
    if (algs) libssh2_free(s, algs);
    if (s) libssh2_session_free(s);
    return r;
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_RemoteTerminal_write(JNIEnv *env, jobject thiz, jbyteArray data) {
    if (data == NULL) return;
    op_t *op = op_new(env, OP_WRITE, NULL);
    op->data = jbytes_dup(env, data, &op->len);
    client_enqueue(env, get_handle(env, thiz), op);
}

JNIEXPORT void JNICALL Java_com_valmenex_termius_libtermius_RemoteTerminal_resize(JNIEnv *env, jobject thiz, jint columns, jint rows) {
    op_t *op = op_new(env, OP_RESIZE, NULL);
    op->i1 = columns;
    op->i2 = rows;
    client_enqueue(env, get_handle(env, thiz), op);
}
