package app.dispatch4;

/*
 * First-commit lines that were taken out of LocationUpdateCallback with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LocationUpdateCallback.java, first-commit lines 3-5

import Ee.E_2;
// LocationUpdateCallback.java, first-commit line 29
            LocationFlowEmitter locationFlowEmitter = new LocationFlowEmitter(locationFlowSource, location, null);
