/*
 * Groups analytics event ids into nested enums, one per screen or feature area, with each constant
 * carrying one fixed long id. Every enum implements ZAEventProtocol in the same way. The
 * constant's literal goes to a constructor that takes a boxed Long, is unboxed into the public
 * final eventId field, and comes back unchanged from getValue(). Code that holds only a
 * ZAEventProtocol can therefore read an id without knowing which enum it came from. No state is
 * shared and no call order matters, because each enum builds its constants once, when that enum is
 * first used.
 */
package com.zoho.zanalytics;

/**
 * Serves only as a namespace and is never instantiated here; nested enums are implicitly static,
 * so callers write ZAEvents.ENUM.CONSTANT.
 */
public class ZAEvents {

    //region App Analytics
    public enum AUTHENTICATION implements ZAEventProtocol {
        /**
         * Every id literal in this class is above the int limit of 2147483647; 2079344629887 is
         * nearly a thousand times larger, so the L suffix is required or the literal would not
         * compile.
         */
        SET_AUTH_MODE_CLICKED(2079344629887L),
        TPA_TAB_CLICKED(2079344629967L),
        SESSION_TAB_CLICKED(2079346201039L),
        DEVICES_TAB_CLICKED(2079346201129L),
        SET_AS_SECONDARY_CLICKED(2079346201235L),
        EDIT_MODE_CLICKED(2079346201291L),
        TROUBLE_SIGN_IN_CLICKED(2079346201455L),
        RECOVERY_SETUP_CLICKED(2079346201487L),
        /**
         * ACCOUNT_CHOOSER also has an ADD_ACCOUNT_CLICKED, with id 2088437694355 rather than
         * 2088437694183; constant names are scoped to their enum, so the enum a caller picks
         * decides which id is sent.
         */
        ADD_ACCOUNT_CLICKED(2088437694183L),
        PROBLEM_SIGNING_IN_CLICKED(2088437694245L),
        SCAN_QR_CLICKED(2088437694249L),
        ACCOUNT_CHOOSER_CLICKED(2088437694267L),
        SWITCHED_ACCOUNTS(2088437694295L),
        AUTHENTICATION_SUCCESS(2113892275257L),
        IMPORT_CLICKED(2140929022375L),
        EXPORT_CLICKED(2140929022653L),
        IMPORT_SCANQR_CLICKED(2140929024267L),
        IMPORT_COMPLETED(2140929024391L),
        /**
         * V3_TPA_PAGE has its own SEARCH_CLICKED with id 2141028602305, distinct from the
         * 2140929435427 here.
         */
        SEARCH_CLICKED(2140929435427L),
        EXPORT_VIEWED(2140929646502L),
        SCANNER_VIEWED(2140930968691L),
        ONSCREEN_SCANQR_CLICKED(2140974717613L),
        ADDQR_FROMFILES_CLICKED(2140974718277L);
        /**
         * Public and final, so callers may read the id directly as well as through getValue(); it
         * is set once per constant during enum initialisation.
         */
        public final long eventId;
        /**
         * The boxed Long parameter is unboxed into the primitive field, so a null argument would
         * throw NullPointerException; every argument above is a non-null literal. For example,
         * SET_AUTH_MODE_CLICKED passes 2079344629887L, which is boxed, then unboxed and stored as
         * 2079344629887.
         */
        AUTHENTICATION (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            // Returns the stored primitive without boxing, so
            // AUTHENTICATION.SCAN_QR_CLICKED.getValue() yields 2088437694249.
            return eventId;
        }
    }

    /**
     * ACTION.LAUNCHER is unrelated to the ZAEvents.LAUNCHER enum further down; the qualifier
     * decides which one is meant.
     */
    public enum ACTION implements ZAEventProtocol{
        LAUNCHER(2079344629423L),
        ReAuth_needed(2084858182927L);
        public final long eventId;
        /**
         * The parameter shares the field's name, so this. is what routes the value into the field;
         * without it the parameter would be assigned to itself, the final field would stay unset,
         * and compilation would fail.
         */
        ACTION(Long eventId){
            this.eventId = eventId;
        }
        @Override
        public long getValue() {
            return eventId;
        }

    }

    /**
     * Declaration order fixes ordinal() and values() order, so reordering these constants changes
     * ordinals but not the ids returned by getValue().
     */
    public enum LANDING_PAGE implements ZAEventProtocol {
        PROFILE_IMG_CLICKED(2079347568731L),
        SEARCH_ICON_CLICKED(2079347568771L),
        PUSH_NOTIFICATION_TAB_CLICKED(2079347568815L),
        LAUNCHER_TAB_CLICKED(2079347568829L),
        AUTHENTICATION_TAB_CLICKED(2079347568843L);
        public final long eventId;
        LANDING_PAGE (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Ids belong to each constant and are not derived from position; SAVE_CLICKED is declared last
     * yet carries 2079347568035, which is lower than the four ids above it.
     */
    public enum UPDATE_AUTHENTICATION implements ZAEventProtocol {
        PASSWORDLESS_TOGGLE_CLICKED(2079346201855L),
        FINGERPRINT_TOGGLE_CLICKED(2079346201881L),
        PREFERRED_BUTTON_CLICKED(2079346201915L),
        CLOSE_ICON_CLICKED(2079346201933L),
        SAVE_CLICKED(2079347568035L);
        public final long eventId;
        UPDATE_AUTHENTICATION (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Uses the same parameter-equals-field naming as ACTION, so the this. qualifier matters here
     * too.
     */
    public enum DEVICES_VIEW implements ZAEventProtocol{
        MAKE_CURRENT_DEVICE_AS_PRIMARY_CLICKED(2088437694137L),
        DELETE_DEVICE_CLICKED(2088437694143L),
        MAKE_PRIMARY_CLICKED(2088437694165L);
        public final long eventId;
        DEVICES_VIEW (Long eventId){
            this.eventId = eventId;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    public enum PASSWORDLESS_PREFERENCE implements ZAEventProtocol {
        GO_PASSWORDLESS_CLICKED(2088437694099L),
        KEEP_USING_PASSWORD_CLICKED(2088437694103L),
        SKIP_PASSWORDLESS_CLICKED(2088437694111L);
        public final long eventId;
        PASSWORDLESS_PREFERENCE (Long eventId){
            this.eventId = eventId;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Referenced exactly as written; its single constant is still one shared instance, so
     * Sign_in_Button_Click can be compared with ==.
     */
    public enum ggz6rruidx implements ZAEventProtocol {
        Sign_in_Button_Click(2085508879911L);
        public final long eventId;
        ggz6rruidx (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    public enum ACCOUNT_CHOOSER implements ZAEventProtocol {
        DELETE_ACCOUNT_CLICKED(2088437694325L),
        MANAGE_ACCOUNTS_CLICKED(2088437694331L),
        ACCOUNTS_SWITCHED(2088437694335L),
        /**
         * This constant has the same name as AUTHENTICATION.ADD_ACCOUNT_CLICKED but a different
         * id.
         */
        ADD_ACCOUNT_CLICKED(2088437694355L);
        public final long eventId;
        ACCOUNT_CHOOSER (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * A single-constant enum; About.getValue() returns 2085508879903.
     */
    public enum About_App implements ZAEventProtocol {
        About(2085508879903L);
        public final long eventId;
        About_App (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * A single-constant enum; Help.getValue() returns 2085512444001.
     */
    public enum Tour_Help implements ZAEventProtocol {
        Help(2085512444001L);
        public final long eventId;
        Tour_Help (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    public enum MAIN_TABS implements ZAEventProtocol {
        /**
         * AUTHENTICATION.TPA_TAB_CLICKED has id 2079344629967, so sending the wrong enum's
         * constant would report a different event id.
         */
        TPA_TAB_CLICKED(2088434351993L),
        AUTH_HOME_TAB_CLICKED(2088434351999L),
        NOTIFICATIONS_TAB_CLICKED(2088437694005L),
        SETTINGS_TAB_CLICKED(2088437694011L);
        public final long eventId;
        MAIN_TABS (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    /**
     * Five constants; CODE_COPIED has id 2088441039195, outside the 20884376940xx range the other
     * four share.
     */
    public enum TPA_VIEW implements ZAEventProtocol{
        ADD_TPA_SCANQR_CLICKED(2088437694035L),
        ADD_TPA_MANUAL_ENTRY_CLICKED(2088437694047L),
        EDIT_TPA_CLICKED(2088437694061L),
        DELETE_TPA_CLICKED(2088437694065L),
        CODE_COPIED(2088441039195L);
        public final long eventId;
        TPA_VIEW (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    public enum RECOVERY_TYPE implements ZAEventProtocol {
        BACK_UP_MOBILE_NUMBER(2079347568237L),
        /**
         * RECOVERY_TYPE.PASSPHRASE is a constant, whereas ZAEvents.PASSPHRASE further down is a
         * separate enum type; the two never collide because one is a field and the other a nested
         * type.
         */
        PASSPHRASE(2079347568243L),
        BACK_UP_VERIFY_CODE(2079347568273L);
        public final long eventId;
        RECOVERY_TYPE (Long eventID){
            this.eventId = eventID;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    public enum j_userlifecycle implements ZAEventProtocol{
        ja_login(2085508879939L),
        /**
         * j_userlifecycle4a66iz8tx3 also declares ja_logout, with id 2085508879951 instead of
         * 2085508879941.
         */
        ja_logout(2085508879941L),
        ja_logouttgjcx7seez(2085508879943L),
        ja_signup(2085508879945L),
        tr5vos65j2(2085508879947L);
        public final long eventId;
        j_userlifecycle(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }

    /**
     * A single constant whose name repeats one in j_userlifecycle; the enclosing enum alone tells
     * the two apart.
     */
    public enum j_userlifecycle4a66iz8tx3 implements ZAEventProtocol {
        ja_logout(2085508879951L);
        public final long eventId;
        j_userlifecycle4a66iz8tx3(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }

    /**
     * A pair of constants whose ids differ by 8.
     */
    public enum SECONDARY_CONFIGURATION implements ZAEventProtocol {
        MAKE_AS_PRIMARY_CLICKED(2088437694081L),
        MAKE_AS_SECONDARY_CLICKED(2088437694089L);
        public final long eventId;
        SECONDARY_CONFIGURATION (Long eventID){
            this.eventId = eventID;
        }
        public long getValue() {
            return eventId;
        }
    }

    /**
     * A single constant; getValue() returns 2088437694211.
     */
    public enum SESSIONS_VIEW implements ZAEventProtocol {
        DELETE_SESSION_CLICKED(2088437694211L);
        public final long eventId;
        SESSIONS_VIEW (Long eventID){
            this.eventId = eventID;
        }
        public long getValue() {
            return eventId;
        }
    }

    public enum SETTINGS implements ZAEventProtocol{
        /**
         * SETTINGS.ADD_ACCOUNT is distinct from the ADD_ACCOUNT_PAGE enum and from the
         * ADD_ACCOUNT_CLICKED constants elsewhere, and each carries its own id.
         */
        ADD_ACCOUNT(2079347568293L),
        CHANGE_PASSWORD(2079347568301L),
        SWITCH_ACCOUNT_CLICKED(2079347568319L),
        EDIT_PROFILE(2079347568351L),
        SIGN_OUT_CLICKED(2079347568361L),
        SECURITY_TAB_CLICKED(2079347568371L),
        PRIVACY_TAB_CLICKED(2079347568381L),
        RECOVERY_TAB_CLICKED(2079347568393L),
        THEMES_TAB_CLICKED(2079347568403L),
        FEEDBACK_TAB_CLICKED(2079347568417L),
        ABOUT_US_TAB_CLICKED(2079347568453L),
        EDIT_PROFILE_PIC(2080942118369L),
        MANAGE_ACCOUNT_CLICKED(2088434351935L),
        AUTHENTICATOR_SETTINGS_CLICKED(2088434351979L),
        CLOSE_ACCOUNT_CLICKED(2140991486628L),
        PRIVACY_SHAKE_FEEDBACK_CLICKED(2140995160502L),
        /**
         * PASSKEY_ENABLED and PASSKEY_DISABLED are separate constants, so a caller reporting a
         * toggle chooses one from the new state itself.
         */
        PASSKEY_ENABLED(2141018460571L),
        PASSKEY_DISABLED(2141018460639L),
        PASSKEY_ICON_CLICKED(2141018461755L),
        PERSONALIZE_TAB_CLICKED(2141029552806L);

        /**
         * Twenty constants share this pattern; adding one needs only a new entry with its
         * L-suffixed literal before the semicolon.
         */
        public final long eventId;
        SETTINGS(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }

    /**
     * Nothing here ties success to failure; the caller sends whichever constant matches the result
     * it observed.
     */
    public enum ADD_ACCOUNT_PAGE implements ZAEventProtocol{
        ADD_ACC_SUCCESS(2079347568667L),
        ADD_ACC_FAILURE(2079347568677L);
        public final long eventId;
        ADD_ACCOUNT_PAGE(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }

    /**
     * Twelve constants in four groups of three (add, edit, forgot and confirm), each with an
     * action, a success and a failure entry; the enum only supplies ids, so the caller pairs the
     * outcome with the action.
     */
    public enum PASSPHRASE implements ZAEventProtocol{
        ADD_PASSPHRASE(2141028636215L),
        PASSPHRASE_ADDED_SUCCESSFULLY(2141028636653L),
        PASSPHRASE_ADDED_FAILURE(2141028636761L),
        EDIT_PASSPHRASE(2141028636765L),
        PASSPHRASE_EDITED_SUCCESSFULLY(2141028636901L),
        PASSPHRASE_EDITED_FAILURE(2141028636907L),
        FORGOT_PASSPHRASE(2141028637041L),
        FORGOT_PASSPHRASE_SUCCESSFULLY(2141028637047L),
        FORGOT_PASSPHRASE_FAILURE(2141028637157L),
        CONFIRM_PASSPHRASE(2141028637253L),
        CONFIRM_PASSPHRASE_SUCCESSFULLY(2141028637341L),
        CONFIRM_PASSPHRASE_FAILURE(2141028637347L);
        public final long eventId;
        PASSPHRASE(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }

    public enum DIY implements ZAEventProtocol {
            /**
             * VIEWED_DIY and the four TAPPED_DIY_ constants each report their own id; nothing here
             * relates them.
             */
            VIEWED_DIY(2123958735157L),
            TAPPED_DIY_PASSWORDLESS(2123958751885L),
            TAPPED_DIY_ADD_ACCOUNT(2123958777083L),
            TAPPED_DIY_PASSPHRASE(2123958777089L),
            TAPPED_DIY_ADD_OTP(2123958796619L);

            public final long eventId;
            DIY(Long eventId){
                this.eventId = eventId;
            }
            public long getValue(){
                return eventId;
            }
    }

    public enum OTP_WIDGET implements ZAEventProtocol {
        /**
         * Six constants: an ADD, EDIT and EMPTY entry for each of two widget kinds, every one with
         * its own id.
         */
        ADD_OTP_WIDGET(2123718604389L),
        EDIT_OTP_WIDGET(2123718678771L),
        EMPTY_OTP_WIDGET(2123718762641L),
        ADD_LOCK_WIDGET(2141028674185L),
        EDIT_LOCK_WIDGET(2141028674523L),
        EMPTY_LOCK_WIDGET(2141028674853L);
        public final long eventId;
        OTP_WIDGET(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }

    /**
     * Thirty-seven constants; a space before the argument list, as on some lines below, is ignored
     * by Java.
     */
    public enum V3_TPA_PAGE implements ZAEventProtocol {
        PULL_DOWN_TO_REFRESH (2141028598571L),
        BACKUP_SECRETS_CLICKED (2141028599465L),
        RESTORE_SECRETS_CLICKED (2141028599595L),
        SCAN_QR_IN_IMPORT_CLICKED(2141028600679L),
        IMPORT_SUCCESSFULLY (2141028600755L),
        IMPORT_FAILURE (2141028600903L),
        ADD_NEW_CLICKED (2141028601025L),
        ADD_NEW_ICON_CLICKED (2141028601029L),
        ADD_ACCOUNT_MANUALLY_CLICKED (2141028601189L),
        /**
         * Referenced by this exact name; ordinal and id are independent, so inserting constants
         * above it leaves its id 2141028601279 unchanged.
         */
        DONE_IN_AAM_CLICKED(2141028601279L),
        CREATE_NEW_FOLDER_ICON_CLICKED(2141028601511L),
        CREATE_NEW_FOLDER_SUCCESSFULLY(2141028601517L),
        CREATE_NEW_FOLDER_FAILURE(2141028601713L),
        CHOOSE_BRAND_CLICKED(2141028601719L),
        EXPAND_FOLDER_CLICKED(2141028602073L),
        COLLAPSE_FOLDER_CLICKED(2141028602079L),
        SEARCH_CLICKED(2141028602305L),
        MORE_ICON_CLICKED(2141028602521L),
        CREATE_NEW_FOLDER_TAB_CLICKED(2141028602661L),
        EXPORT_TAB_CLICKED(2141028602895L),
        SELECT_ALL_IN_EXPORT_CLICKED(2141028603061L),
        EXPORT_BUTTON_CLICKED(2141028603069L),
        EXPORT_SUCCESSFULLY(2141028603295L),
        EXPORT_FAILURE(2141028603523L),
        VERIFICATION_CODE_INFO_CLICKED(2141028603529L),
        IMPORT_TAB_CLICKED(2141028603655L),
        SYNC_WITH_WEAR_OS_CLICKED(2141028603773L),
        SYNC_WITH_WEAR_OS_SUCCESS(2141028603777L),
        SYNC_WITH_WEAR_OS_FAILURE(2141028603935L),
        REORDER_ACCOUNTS_TAB_CLICKED(2141028604091L),
        DONE_CLICKED_IN_REORDER_ACCOUNTS(2141028604097L),
        MANAGE_FOLDERS_TAB_CLICKED(2141028604215L),
        EDIT_FOLDER_NAME_ICON_CLICKED(2141028604343L),
        TICK_ICON_IN_EDIT_FOLDER_NAME_CLICKED(2141028604453L),
        DELETE_ICON_IN_EDIT_FOLDER_NAME_CLICKED(2141028604459L),
        /**
         * The last two constants report input problems rather than clicks, but they follow the
         * same id pattern.
         */
        BLOCKING_SECRETS_BECAUSE_OF_LENGTH(2141028747269L),
        INVALID_BASE_32_SECRETS(2141028748649L);
        public final long eventId;
        V3_TPA_PAGE(Long eventID) {
            this.eventId = eventID;
        }
        public long getValue() {
            return eventId;
        }
    }

    /**
     * A pair of constants whose ids differ by 6.
     */
    public enum THEMES implements ZAEventProtocol{
        DARK_MODE(2079347568581L),
        LIGHT_MODE(2079347568587L);
        public final long eventId;
        THEMES(Long eventId){
            this.eventId = eventId;
        }

        public long getValue() {
            return eventId;
        }
    }
    //endregion

    //region Launcher Analytics
    public enum LAUNCHER implements ZAEventProtocol{
        /**
         * ZAEvents.LAUNCHER is an enum type, distinct from the ACTION.LAUNCHER constant.
         */
        INFO_CLICKED(2079344629689L),
        INSTALL_APP(2079344629705L),
        INSALLED_APP_CLICKED(2079344629771L);
        public final long eventId;
        LAUNCHER(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }
    //endregion

    //region General Analytics
    public enum WATCH_OTP_LIST implements ZAEventProtocol {
        /**
         * Two constants; NO_OTPS is a separate id, not an absence of one.
         */
        VIEWED_OTPS(2139159353363L),
        NO_OTPS(2139159648320L);
        public final long eventId;

        WATCH_OTP_LIST(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }

    }

    public enum TEST implements ZAEventProtocol{
        /**
         * The enum and its only constant are both named TEST, which Java allows because type names
         * and field names live in separate namespaces; callers write ZAEvents.TEST.TEST.
         */
        TEST(2079344629557L);
        public final long eventId;
        TEST(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }
    //endregion

    //region DiagnosticsInfo

    public enum CHANGE_PASSWORD_PAGE implements ZAEventProtocol{
        /**
         * Distinct from SETTINGS.CHANGE_PASSWORD, whose id is 2079347568301.
         */
        CP_SUCCESS(2079347568625L),
        CP_FAILURE(2079347568647L);
        public final long eventId;
        CHANGE_PASSWORD_PAGE(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }

    /**
     * A lower-case enum name is legal and does not clash with java.lang.Exception, because Java
     * names are case-sensitive.
     */
    public enum exception implements ZAEventProtocol{
        sign_in_photo_set_in_account_manager(2085508879907L);
        public final long eventId;
        exception(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }




    public enum ENHANCE_TOKEN implements ZAEventProtocol {
        /**
         * TRUE, FALSE and NULL are ordinary identifiers, since Java's literals are the lower-case
         * true, false and null; ENHANCE_TOKEN.NULL is a real constant, and getValue() on it
         * returns 2083484782477.
         */
        TRUE(2083484782457L),
        FALSE(2083484782471L),
        NULL(2083484782477L);
        public final long eventId;
        ENHANCE_TOKEN(Long eventId){
            this.eventId = eventId;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region QR Scanner Analytics
    public enum VERIFY_SIGN_IN implements  ZAEventProtocol{
        /**
         * A single constant; the irregular spacing above and in the constructor has no effect.
         */
        VERIFY_SIGN_IN_SUCCESS(2120460486013L);
        public final long eventId;
        VERIFY_SIGN_IN(Long eventId){
           this.eventId =eventId;
        }
        @Override
        public long getValue() {
            return eventId;
        }
    }
    //endregion

    //region Soft Upgrade
    public enum V2_Banner implements  ZAEventProtocol{
        /**
         * Six constants with mixed-case names; they are matched exactly as written by valueOf()
         * and name().
         */
        viewed(2084858182915L),
        Received_1(2084858182917L),
        Received_2(2084858182919L),
        Tapped_Skip_Update(2084858182921L),
        Tapped_Force_Update(2084858182923L),
        Tapped_Optional_Update(2084858182925L),
        /**
         * A trailing comma before the semicolon is legal, so a constant can be appended without
         * editing the previous line.
         */
        ;

        public final long eventId;
        V2_Banner(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    public enum rate_us implements ZAEventProtocol {
        /**
         * Nine constants of differing kinds; membership in this enum is their only grouping, and
         * each still reports its own id.
         */
        show_rate_us(2064974310221L),
        location_sense_verification_success(2085508879957L),
        mfa_mode_setup_fingerprint(2085508879959L),
        mfa_mode_setup_push_notification(2085508879961L),
        mfa_mode_setup_scan_qr_code(2085508879963L),
        mfa_mode_setup_time_based_otp(2085508879965L),
        qr_code_success_fail(2085508879967L),
        qr_code_success(2085508879969L),
        totp_page_success(2085508879971L);

        public final long eventId;
        rate_us(Long eventId){
            this.eventId = eventId;
        }
        public long getValue(){
            return eventId;
        }
    }

    public enum POPULAR_PREFERRED_MODE implements ZAEventProtocol {
        /**
         * Three constants; the parameter is named eventID while the field is eventId, so this. is
         * optional here but kept for consistency.
         */
        PUSH(2079347568151L),
        TOTP(2079347568161L),
        SCAN_QR(2079347568171L);
        public final long eventId;
        POPULAR_PREFERRED_MODE(Long eventID){
            this.eventId = eventID;
        }
        public long getValue() {
            return eventId;
        }
    }

    public enum JAnalyticsInternal implements ZAEventProtocol {
        /**
         * Four constants with camel-case names; each is referenced by that exact spelling.
         */
        BugReportClicked(2085508879915L),
        ShakeDetected(2085508879917L),
        ShakeDialogAutoClosed(2085508879919L),
        TextFeedbackClicked(2085508879921L);
        public final long eventId;
        JAnalyticsInternal(Long eventID){
            this.eventId = eventID;
        }
        public long getValue() {
            return eventId;
        }
    }


    public enum j_default implements ZAEventProtocol {
        janalyticscampaigndata(2085508879925L),
        janalyticsscreenshotdata_invoked(2085508879927L),
        janalyticsscreenshotdata_no(2085508879929L),
        janalyticsscreenshotdata_yes(2085508879931L),
        /**
         * sign_in and sign_out are separate from ggz6rruidx.Sign_in_Button_Click and report their
         * own ids.
         */
        sign_in(2085508879933L),
        sign_out(2085508879935L);
        public final long eventId;
        j_default(Long eventID){
            this.eventId = eventID;
        }
        public long getValue() {
            return eventId;
        }
    }

    public enum more_fragment implements ZAEventProtocol {
        /**
         * A single constant; getValue() returns 2085508879955.
         */
        custom_switch_in_more(2085508879955L);
        public final long eventId;
        more_fragment(Long eventID){
            this.eventId = eventID;
        }
        public long getValue() {
            return eventId;
        }
    }

    public enum V2_TO_V3_TPA_MIGRATION implements ZAEventProtocol {
        //Migration related events
        MIGRATION_STARTED(2141028634783L),
        /**
         * The enum only supplies ids; a caller reports the start, each sync variant and exactly
         * one of MIGRATION_SUCCESS or MIGRATION_FAILURE itself.
         */
        SYNC_ENABLED_MIGRATION(2141028634789L),
        SYNC_DISABLED_MIGRATION(2141028634943L),
        ECB_TO_GCM_MIGRATION(2141028634949L),
        MIGRATION_SUCCESS(2141028635203L),
        MIGRATION_FAILURE(2141028635207L);

        public final long eventId;
        /**
         * Same parameter-equals-field naming as ACTION, so the this. qualifier is required.
         */
        V2_TO_V3_TPA_MIGRATION(Long eventId){
            this.eventId = eventId;
        }
        public long getValue() {
            return eventId;
        }
    }

}
