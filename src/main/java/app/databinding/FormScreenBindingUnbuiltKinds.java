package app.databinding;

/*
 * First-commit lines that were taken out of FormScreenBinding with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// FormScreenBinding.java, first-commit lines 67-101
        // Casts must match the view types in the layout for each slot, or construction throws
        // ClassCastException.
        AppCompatEditText emailField = (AppCompatEditText) bindings[6];
        LinearLayout formLayout = (LinearLayout) bindings[4];
        ScrollView scrollView = (ScrollView) bindings[1];
        LinearLayout contentLayout = (LinearLayout) bindings[24];
        LinearLayout iconLayout = (LinearLayout) bindings[22];
        ImageView closeIcon = (ImageView) bindings[27];
        ImageView avatarFrame = (ImageView) bindings[21];
        AppCompatImageView avatarImage = (AppCompatImageView) bindings[20];
        LinearLayout avatarLayout = (LinearLayout) bindings[18];
        RelativeLayout bodyLayout = (RelativeLayout) bindings[19];
        ImageView bottomImage = (ImageView) bindings[17];
        View dividerView = (View) bindings[13];
        ImageView firstImage = (ImageView) bindings[5];
        ImageView secondImage = (ImageView) bindings[8];
        ImageView thirdImage = (ImageView) bindings[11];
        View topDivider = (View) bindings[2];
        ImageView fourthImage = (ImageView) bindings[14];
        ImageView extraImage = (ImageView) bindings[32];
        View bottomDivider = (View) bindings[33];
        ImageView fifthImage = (ImageView) bindings[23];
        AppCompatEditText primaryEditText = (AppCompatEditText) bindings[9];
        LinearLayout primaryLayout = (LinearLayout) bindings[7];
        AppCompatEditText fourthEditText = (AppCompatEditText) bindings[29];
        ImageView sixthImage = (ImageView) bindings[28];
        AppCompatEditText thirdEditText = (AppCompatEditText) bindings[12];
        View thirdDivider = (View) bindings[10];
        View leftDivider = (View) bindings[25];
        AppCompatTextView fourthLabel = (AppCompatTextView) bindings[26];
        AppCompatTextView thirdLabel = (AppCompatTextView) bindings[31];
        View rightDivider = (View) bindings[30];
        View labelDivider = (View) bindings[15];
        AppCompatTextView secondLabel = (AppCompatTextView) bindings[16];
        AppCompatTextView firstLabel = (AppCompatTextView) bindings[3];
// FormScreenBinding.java, first-commit lines 103-132
        // Argument order must match the base constructor exactly; several views fetched above are
        // not passed on.
        super(
            rootView,
            emailField,
            scrollView,
            contentLayout,
            iconLayout,
            avatarImage,
            bodyLayout,
            dividerView,
            firstImage,
            secondImage,
            thirdImage,
            topDivider,
            fourthImage,
            bottomDivider,
            fifthImage,
            primaryEditText,
            fourthEditText,
            thirdEditText,
            thirdDivider,
            leftDivider,
            fourthLabel,
            thirdLabel,
            rightDivider,
            labelDivider,
            secondLabel,
            firstLabel
        );
