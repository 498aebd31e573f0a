package app.vault;

/**
 * A screen model whose secret keeps its attachments in a vault file store (the secret editors);
 * it is the SecretHolder the attachment steps of SecretFileSync take.
 */
public interface FileStoreHolder extends SecretHolder {
}
