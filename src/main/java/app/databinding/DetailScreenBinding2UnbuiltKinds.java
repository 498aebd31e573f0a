package app.databinding;

/*
 * First-commit lines that were taken out of DetailScreenBinding2 with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DetailScreenBinding2.java, first-commit lines 62-69
        AppCompatEditText primaryEditText = (AppCompatEditText) bindings[5];
        ScrollView scrollView = (ScrollView) bindings[4];
        LinearLayout iconLayout = (LinearLayout) bindings[23];
        LinearLayout contentLayout = (LinearLayout) bindings[21];
        ImageView firstImage = (ImageView) bindings[11];
        AppCompatImageView avatarImage = (AppCompatImageView) bindings[10];
        RelativeLayout bodyLayout = (RelativeLayout) bindings[9];
        ImageView bottomImage = (ImageView) bindings[17];
// DetailScreenBinding2.java, first-commit lines 71-89
        ImageView thirdImage = (ImageView) bindings[6];
        ImageView fourthImage = (ImageView) bindings[8];
        ImageView fifthImage = (ImageView) bindings[20];
        View topDivider = (View) bindings[1];
        ImageView sixthImage = (ImageView) bindings[13];
        View bottomDivider = (View) bindings[3];
        ImageView seventhImage = (ImageView) bindings[22];
        AppCompatEditText secondEditText = (AppCompatEditText) bindings[7];
        AppCompatEditText sixthEditText = (AppCompatEditText) bindings[26];
        AppCompatEditText fifthEditText = (AppCompatEditText) bindings[19];
        View fifthDivider = (View) bindings[18];
        View sixthDivider = (View) bindings[24];
        AppCompatTextView sixthLabel = (AppCompatTextView) bindings[25];
        AppCompatTextView fifthLabel = (AppCompatTextView) bindings[28];
        View eighthDivider = (View) bindings[27];
        View ninthDivider = (View) bindings[15];
        AppCompatTextView secondLabel = (AppCompatTextView) bindings[16];
        View tenthDivider = (View) bindings[14];
        AppCompatTextView titleView = (AppCompatTextView) bindings[2];
// DetailScreenBinding2.java, first-commit lines 91-120
        // Base constructor arguments are positional; swapping two of the same type would compile
        // but bind the wrong views.
        super(
            rootView,
            primaryEditText,
            scrollView,
            iconLayout,
            contentLayout,
            avatarImage,
            bodyLayout,
            dividerView,
            thirdImage,
            fourthImage,
            fifthImage,
            topDivider,
            sixthImage,
            bottomDivider,
            seventhImage,
            secondEditText,
            sixthEditText,
            fifthEditText,
            fifthDivider,
            sixthDivider,
            sixthLabel,
            fifthLabel,
            eighthDivider,
            ninthDivider,
            secondLabel,
            titleView
        );
