package app.auth;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The content type of a row of the notification history's list (kind 1), as LazyColumn's items(list) builds it
 * from the list: the row's item gives no type (null), as the list names none.
 */
public final class FocusCallbackLambda implements Function1 {
    public final int kind;
    public final List list;

    public FocusCallbackLambda(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
