/*
 * Replacement of the app's native core: SSH key text helpers shared by keygen.c and
 * certificate.c (OpenSSH key blobs, the "openssh-key-v1" private key format, fingerprints).
 */
#ifndef NATIVECORE_SSHKEY_H
#define NATIVECORE_SSHKEY_H

#include "common.h"

#include <libssh/libssh.h>

/* An OpenSSH private key file ("-----BEGIN OPENSSH PRIVATE KEY-----"): the public key blob, and,
 * when not encrypted (or once opened), the private fields that follow the key type name in the private section. */
typedef struct {
    char *type;
    unsigned char *raw; /* the decoded file, which the pointers below point into */
    const unsigned char *pub, *priv, *sealed, *kdf_options;
    size_t pub_len, priv_len, sealed_len, kdf_options_len;
    int encrypted;
} openssh_key_t;

int openssh_parse(const char *text, openssh_key_t *k); /* 0 on success */
int openssh_open(openssh_key_t *k, const char *passphrase); /* decrypts the private section (aes256-ctr, bcrypt): 0 when opened */
void openssh_free(openssh_key_t *k);
/* an OpenSSH private key file from the public blob and the private fields, encrypted with the passphrase unless NULL or empty */
char *openssh_armor(const char *type, const unsigned char *pub, size_t pub_len, const buf_t *priv_fields, const char *comment,
                    const char *passphrase);
/* an OpenSSH security key ("sk-") private key file from its public blob (type, key, application), flags and key handle */
char *sk_armor(const unsigned char *blob, size_t blob_len, unsigned char flags, const unsigned char *handle, size_t handle_len,
               const char *passphrase);

char *public_line(const unsigned char *blob, size_t len);              /* "type base64" */
unsigned char *public_blob(const char *line, size_t *len);             /* from "type base64 [comment]" */
char *fingerprint(const unsigned char *blob, size_t len);              /* "SHA256:..." */
int key_type_code(const char *type);                                   /* SshKey.KEY_TYPE_ */
char *blob_type(const unsigned char *blob, size_t len);                /* the blob's key type name */

/* libssh: a private key from its text (any format libssh reads) or NULL */
ssh_key import_private(const char *text, const char *passphrase);
unsigned char *key_blob(ssh_key key, size_t *len); /* its public blob */

/* keygen.c: a PuTTY key as an unencrypted OpenSSH key file, or NULL */
char *ppk_to_openssh(const char *text, const char *passphrase);

#endif
