package vaultprompt;

/**
 * What a vault screen keeps for the prompts its vault raises (VaultBaseActivity.promptHandler);
 * nothing in the app calls through it yet, so it declares no members.
 */
public interface VaultPromptHandler {
}
