package app.databinding;

/*
 * First-commit lines that were taken out of SettingsPanelBinding with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SettingsPanelBinding.java, first-commit lines 55-77
        Object[] objArray = ViewDataBinding.i(view, 24, viewIdToIndex);
        LinearLayoutCompat linearLayoutCompat18 = (LinearLayoutCompat) objArray[18];
        AppCompatTextView appCompatTextView1 = (AppCompatTextView) objArray[19];
        SwitchCompat switchCompat1 = (SwitchCompat) objArray[8];
        LinearLayoutCompat linearLayoutCompat17 = (LinearLayoutCompat) objArray[9];
        LinearLayoutCompat linearLayoutCompat15 = (LinearLayoutCompat) objArray[7];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArray[10];
        LinearLayoutCompat linearLayoutCompat14 = (LinearLayoutCompat) objArray[17];
        LinearLayout linearLayout = (LinearLayout) objArray[2];
        TextView textView1 = (TextView) objArray[20];
        View view1 = (View) objArray[14];
        TextView textView2 = (TextView) objArray[12];
        LinearLayoutCompat linearLayoutCompat13 = (LinearLayoutCompat) objArray[16];
        LinearLayoutCompat linearLayoutCompat12 = (LinearLayoutCompat) objArray[11];
        ScrollView scrollView = (ScrollView) objArray[1];
        LinearLayoutCompat linearLayoutCompat11 = (LinearLayoutCompat) objArray[15];
        LinearLayoutCompat linearLayoutCompat10 = (LinearLayoutCompat) objArray[13];
        LinearLayoutCompat linearLayoutCompat9 = (LinearLayoutCompat) objArray[23];
        MaterialButton materialButton1 = (MaterialButton) objArray[6];
        MaterialButton materialButton2 = (MaterialButton) objArray[5];
        TextView textView3 = (TextView) objArray[21];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArray[4];
        ShapeableImageView shapeableImageView = (ShapeableImageView) objArray[3];
