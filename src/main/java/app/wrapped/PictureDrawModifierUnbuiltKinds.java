package app.wrapped;

/*
 * First-commit lines that were taken out of PictureDrawModifier with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PictureDrawModifier.java, first-commit line 10
import app.security.H_2;
// PictureDrawModifier.java, first-commit lines 42-44
            Canvas emptyCanvas = T0.c_2.a;
            T0.b_2 validatedCanvas = new T0.b_2();
            validatedCanvas.a = nativeCanvas;
// PictureDrawModifier.java, first-commit lines 47-56
            LayoutDirection layoutdirection = contentdrawscope.getLayoutDirection();
            V0.b_2 drawcontext = contentdrawscope.a;
            long size = drawcontext.e();
            Density oldDensity = drawcontext.d.w();
            LayoutDirection oldLayoutDirection = drawcontext.d.B();
            T0.q_2 oldCanvas = drawcontext.d.p();
            long oldSize = drawcontext.d.D();
            W0.c_2 oldLayer = (W0.c_2) drawcontext.d.g;
            // The draw context's density, direction, canvas, size and layer are saved above and
            // swapped out, so the content draws into the picture.
// PictureDrawModifier.java, first-commit lines 58-73
            drawcontext.d.O(layoutdirection);
            drawcontext.d.M(validatedCanvas);
            drawcontext.d.P(size);
            drawcontext.d.g = null;
            validatedCanvas.e();
            try {
                contentdrawscope.a();
            } finally {
                validatedCanvas.r();
                H_2 attributeholder = drawcontext.d;
                attributeholder.N(oldDensity);
                attributeholder.O(oldLayoutDirection);
                attributeholder.M(oldCanvas);
                attributeholder.P(oldSize);
                attributeholder.g = oldLayer;
            }
