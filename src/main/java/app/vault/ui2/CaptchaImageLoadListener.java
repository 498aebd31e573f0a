package app.vault.ui2;

/**
 * Both callbacks are empty, so load success and failure of the captcha image change nothing.
 */
public final class CaptchaImageLoadListener implements B5.f_2 {
    // Load results of the captcha image need no handling
    @Override
    public final void a(C5.f_2 target) {
    }

    @Override
    public final void b(Object resource, Object model, C5.f_2 target, j5.a_2 dataSource) {
    }
}
