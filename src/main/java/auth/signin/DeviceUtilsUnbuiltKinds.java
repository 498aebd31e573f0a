package auth.signin;

/*
 * First-commit lines that were taken out of DeviceUtils with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DeviceUtils.java, first-commit line 29
import lombok.SneakyThrows;
// DeviceUtils.java, first-commit line 166
        @SneakyThrows
