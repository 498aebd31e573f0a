package app.scanner.ui;

/*
 * First-commit lines that were taken out of FocusTouchListener with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// FocusTouchListener.java, first-commit line 8
import app.preview.MeteringPointFactoryImpl;
// FocusTouchListener.java, first-commit lines 10-12
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
// FocusTouchListener.java, first-commit line 17
import androidx.camera.core.impl.m0_2;
// FocusTouchListener.java, first-commit lines 55-57
                    MeteringPointFactoryImpl pointFactory = (MeteringPointFactoryImpl) meteringPointFactory;
                    float[] point = {x, y};
                    PointF mapped;
// FocusTouchListener.java, first-commit lines 59-76
                    mapping: {
                        // The factory's matrix is read under its lock; with no transform yet, the
                        // invalid point is used instead.
                        synchronized (pointFactory) {
                            Matrix matrix = pointFactory.transformMatrix;
                            if (matrix == null) {
                                mapped = MeteringPointFactoryImpl.INVALID_POINT;
                                break mapping;
                            }
                            matrix.mapPoints(point);
                        }
                        float mappedX = point[0];
                        float mappedY = point[1];
                        mapped = new PointF(mappedX, mappedY);
                    }
                    float normalizedX = mapped.x;
                    float normalizedY = mapped.y;
                    Rational aspectRatio = meteringPointFactory.mSurfaceAspectRatio;
// FocusTouchListener.java, first-commit lines 78-81
                    focusPoint.normalizedX = normalizedX;
                    focusPoint.normalizedY = normalizedY;
                    focusPoint.surfaceAspectRatio = aspectRatio;
                    FocusAction builder = new FocusAction(focusPoint);
