package com.zoho.sdk.vault.providers;

/*
 * First-commit lines that were taken out of TrashEntryMatcher with nothing in their place (kinds 2 and 3 among
 * them, with the members and imports that went with them). No build needs them: they stand here unchanged, in
 * their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// TrashEntryMatcher.java, first-commit lines 3-5
import anchoring.Alignment;
import anchoring.Anchored;
import anchoring.TrackingState;
// TrashEntryMatcher.java, first-commit line 15
import painting.DrawCommand;
// TrashEntryMatcher.java, first-commit lines 80-108
            case 2:
                Long l = (Long) obj;
                // A null start value means the timer was never started.
                if (l == null) {
                    throw new IllegalStateException("Start the timer with startTimer before calling addTime");
                }
                int i = Timer.rate;
                long j3 = this.secretId;
                // Zero is rejected as well as negative values, even though the message mentions
                // only negative durations.
                if (j3 > 0) {
                    long jLongValue = l.longValue();
                    return Long.valueOf(Timer.toTicks(j3) + jLongValue);
                }
                throw new IllegalArgumentException("Cannot call addTime with a negative duration");
            case 3:
                DrawScope drawScope = (DrawScope) obj;
                long jPacked = drawScope.params.getSize();
                // The upper 32 bits of the packed size hold a float, which is halved here.
                float fIntBitsToFloat = Float.intBitsToFloat((int) (jPacked >> 32)) / 2.0f;
                Path pathCreatePath = PaywallHelper.createPath(drawScope, fIntBitsToFloat);
                Listener listener = new Listener(5, this.secretId);
                return drawScope.draw(new DrawCommand(fIntBitsToFloat, pathCreatePath, listener, 2));
            default:
                IndexTracker newTarget = (IndexTracker) obj;
                StyleProperty styleProperty = TrackingState.DEFAULT;
                long j4 = this.secretId;
                newTarget.set(styleProperty, new Anchored(Edge.Cursor, j4, Alignment.Middle, true));
                return Unit.INSTANCE;
