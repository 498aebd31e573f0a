package app.tpa;

/*
 * First-commit lines that were taken out of PassphrasePagerAdapter with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// PassphrasePagerAdapter.java, first-commit lines 7-8
import pager.FragmentHolder;
import pager.FragmentPagerBase;
