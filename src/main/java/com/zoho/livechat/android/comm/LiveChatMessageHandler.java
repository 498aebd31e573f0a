package com.zoho.livechat.android.comm;

import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.utils.BotMessageRunnable;
import com.zoho.messenger.api.handler.MessageHandler;

import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Takes the chat server's pushes for the visitor and handles them one after another off the
 * socket's thread. A push is a table with "type": "message" (an operator's message), "botmessage"
 * (a bot's, shown after a moment of typing) or "chat" (a chat's new state).
 */
public class LiveChatMessageHandler extends MessageHandler {

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public ExecutorService getExecutorService() {
        return executorService;
    }

    @Override
    public void onCustomMessage(Object msgObj) {
        handle(msgObj);
    }

    @Override
    public void onMessage(Integer msgTag, Object objectmsg) {
        handle(objectmsg);
    }

    private void handle(Object msgObj) {
        if (!(msgObj instanceof Hashtable)) {
            return;
        }
        final Hashtable message = (Hashtable) msgObj;
        Object type = message.get("type");
        if ("botmessage".equals(type)) {
            executorService.submit(new BotMessageRunnable(message));
        } else if ("message".equals(type)) {
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    LDChatConfig.getPexUtil().handleChatTextMessage(message);
                }
            });
        } else if ("chat".equals(type)) {
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    LDChatConfig.getPexUtil().handleRejoinChat(message);
                }
            });
        }
    }
}
