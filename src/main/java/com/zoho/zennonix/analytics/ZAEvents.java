/*
 * Each nested enum is one group of analytics events and implements EventProtocol. Each constant
 * passes a long event id to its enum's constructor, stores it in a final field and returns it from
 * getValue. getGroupId returns one literal shared by every constant of that enum, so an event is
 * identified by its enum's group id together with its own event id. The enums keep no mutable
 * state and need no call order: every constant is built once when its enum class is initialized.
 * Any constant, such as ZAEvents.SETTINGS.SIGN_OUT_CLICKED, can be passed wherever an
 * EventProtocol is accepted.
 */
package com.zoho.zennonix.analytics;

import com.zoho.apptics.analytics.EventProtocol;

/**
 * ZAEvents has no fields or methods of its own and only groups the enums. Nested enums are
 * implicitly static, so they are reached as ZAEvents.NAME without an outer instance.
 */
public class ZAEvents {
    /**
     * getGroupId returns 2064974276504 for every constant here, whichever event id the constant
     * carries. Declaration order sets ordinal() and the order of values(), but not the ids, so
     * reordering constants leaves getValue unchanged.
     */
    public enum rate_us implements EventProtocol {
        /**
         * The L suffix is required: 2064974310221 is larger than Integer.MAX_VALUE (2147483647),
         * so without it the literal would not compile. The same holds for every id and group id in
         * the enums.
         */
        show_rate_us(2064974310221L),
        mfa_mode_setup_push_notification(2085508879961L),
        mfa_mode_setup_fingerprint(2085508879959L),
        qr_code_success(2085508879969L),
        location_sense_verification_success(2085508879957L),
        totp_page_success(2085508879971L),
        mfa_mode_setup_scan_qr_code(2085508879963L),
        mfa_mode_setup_time_based_otp(2085508879965L),
        qr_code_success_fail(2085508879967L);
        
        /**
         * Assigned once in the constructor and public, so callers can read it directly. It always
         * equals what getValue returns.
         */
        public final long eventId;

        /**
         * Enum constructors are implicitly private. This one runs once per constant during class
         * initialization, with that constant's literal.
         */
        rate_us(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2064974276504L;
        }
    }

    /**
     * Same shape as rate_us, with group id 2079347568717 hard-coded in getGroupId. The
     * per-constant ids come only from the constructor arguments.
     */
    public enum LANDING_PAGE implements EventProtocol {
        AUTHENTICATION_TAB_CLICKED(2079347568843L),
        LAUNCHER_TAB_CLICKED(2079347568829L),
        SEARCH_ICON_CLICKED(2079347568771L),
        PUSH_NOTIFICATION_TAB_CLICKED(2079347568815L),
        PROFILE_IMG_CLICKED(2079347568731L);
        
        public final long eventId;

        LANDING_PAGE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079347568717L;
        }
    }

    /**
     * The ids here fall into two numeric runs: the three LOCK constants begin 2141028 and the
     * three OTP constants begin 2123718. getGroupId still returns 2123718325917 for all six, so
     * group and event ids are set independently.
     */
    public enum OTP_WIDGET implements EventProtocol {
        EMPTY_LOCK_WIDGET(2141028674853L),
        ADD_OTP_WIDGET(2123718604389L),
        EDIT_OTP_WIDGET(2123718678771L),
        EMPTY_OTP_WIDGET(2123718762641L),
        ADD_LOCK_WIDGET(2141028674185L),
        EDIT_LOCK_WIDGET(2141028674523L);
        
        public final long eventId;

        OTP_WIDGET(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2123718325917L;
        }
    }

    /**
     * SEARCH_CLICKED, TPA_TAB_CLICKED and ADD_ACCOUNT_CLICKED also appear in V3_TPA_PAGE,
     * MAIN_TABS and ACCOUNT_CHOOSER with other ids. For example, this SEARCH_CLICKED is
     * 2140929435427 and V3_TPA_PAGE.SEARCH_CLICKED is 2141028602305. Constant names are scoped to
     * their enum, so the qualifier decides which id is sent.
     */
    public enum AUTHENTICATION implements EventProtocol {
        SCANNER_VIEWED(2140930968691L),
        /**
         * Constants are not sorted by id: 2140930968691 is declared just before 2088437694245.
         * valueOf(String) matches names exactly and case-sensitively. It throws
         * IllegalArgumentException for an unknown name and NullPointerException for null.
         */
        PROBLEM_SIGNING_IN_CLICKED(2088437694245L),
        SEARCH_CLICKED(2140929435427L),
        GOOGLE_IMPORT_CLICKED(2141079188301L),
        GOOGLE_IMPORT_SCAN_FAILED(2141079189431L),
        EXPORT_VIEWED(2140929646502L),
        SET_AUTH_MODE_CLICKED(2079344629887L),
        IMPORT_SCANQR_CLICKED(2140929024267L),
        ONSCREEN_SCANQR_CLICKED(2140974717613L),
        SET_AS_SECONDARY_CLICKED(2079346201235L),
        RECOVERY_SETUP_CLICKED(2079346201487L),
        IMPORT_COMPLETED(2140929024391L),
        GOOGLE_IMPORT_SCAN_SUCCESS(2141079188953L),
        CONTINUITY_CAMERA_CLICKED(2141068810006L),
        EDIT_MODE_CLICKED(2079346201291L),
        ADDQR_FROMFILES_CLICKED(2140974718277L),
        ADD_ACCOUNT_CLICKED(2088437694183L),
        TROUBLE_SIGN_IN_CLICKED(2079346201455L),
        SWITCHED_ACCOUNTS(2088437694295L),
        GOOGLE_IMPORT_SCAN_CLICKED(2141079188473L),
        GOOGLE_IMPORT_BROWSE_CLICKED(2141079188673L),
        DEVICES_TAB_CLICKED(2079346201129L),
        SCAN_QR_CLICKED(2088437694249L),
        GOOGLE_IMPORT_BROWSE_SUCCESS(2141079189145L),
        IMPORT_CLICKED(2140929022375L),
        EXPORT_CLICKED(2140929022653L),
        SESSION_TAB_CLICKED(2079346201039L),
        ACCOUNT_CHOOSER_CLICKED(2088437694267L),
        AUTHENTICATION_SUCCESS(2113892275257L),
        GOOGLE_IMPORT_BROWSE_FAILED(2141079189213L),
        TPA_TAB_CLICKED(2079344629967L);
        
        /**
         * Nothing in the compiler checks that ids are distinct within or across enums. A new
         * constant's id has to be compared with the existing ones by hand.
         */
        public final long eventId;

        AUTHENTICATION(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079344629801L;
        }
    }

    /**
     * A single constant, Help, so values() returns an array of length one. getGroupId returns
     * 2085508879999.
     */
    public enum Tour_Help implements EventProtocol {
        Help(2085512444001L);
        
        public final long eventId;

        Tour_Help(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879999L;
        }
    }

    /**
     * Three constants reporting group 2088437694123. Enum constants are singletons, so == compares
     * them reliably.
     */
    public enum DEVICES_VIEW implements EventProtocol {
        MAKE_CURRENT_DEVICE_AS_PRIMARY_CLICKED(2088437694137L),
        DELETE_DEVICE_CLICKED(2088437694143L),
        MAKE_PRIMARY_CLICKED(2088437694165L);
        
        public final long eventId;

        DEVICES_VIEW(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2088437694123L;
        }
    }

    /**
     * Success and failure are separate constants with separate ids, 2079347568625 and
     * 2079347568647. The outcome is chosen by picking the constant, not by passing a flag.
     */
    public enum CHANGE_PASSWORD_PAGE implements EventProtocol {
        CP_SUCCESS(2079347568625L),
        CP_FAILURE(2079347568647L);
        
        public final long eventId;

        CHANGE_PASSWORD_PAGE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079347568607L;
        }
    }

    /**
     * LAUNCHER is both this enum's name and a constant in ACTION with id 2079344629423. Write
     * ZAEvents.LAUNCHER for the type and ZAEvents.ACTION.LAUNCHER for the constant so it is clear
     * which one is meant.
     */
    public enum LAUNCHER implements EventProtocol {
        INSALLED_APP_CLICKED(2079344629771L),
        INSTALL_APP(2079344629705L),
        INFO_CLICKED(2079344629689L);
        
        public final long eventId;

        LAUNCHER(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079344629627L;
        }
    }

    /**
     * Two constants, LIGHT_MODE at 2079347568587 and DARK_MODE at 2079347568581, under group
     * 2079347568571. The id order is the reverse of the declaration order.
     */
    public enum THEMES implements EventProtocol {
        LIGHT_MODE(2079347568587L),
        DARK_MODE(2079347568581L);
        
        public final long eventId;

        THEMES(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079347568571L;
        }
    }

    /**
     * Three constants under group 2079347568135. ordinal() gives TOTP 0, SCAN_QR 1 and PUSH 2,
     * which are unrelated to the event ids.
     */
    public enum POPULAR_PREFERRED_MODE implements EventProtocol {
        TOTP(2079347568161L),
        SCAN_QR(2079347568171L),
        PUSH(2079347568151L);
        
        public final long eventId;

        POPULAR_PREFERRED_MODE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079347568135L;
        }
    }

    /**
     * The group id 2123718433473 starts differently from every event id here, which all begin
     * 2123958. The two numbers are independent literals, and neither is derived from the other.
     */
    public enum DIY implements EventProtocol {
        TAPPED_DIY_PASSWORDLESS(2123958751885L),
        TAPPED_DIY_ADD_OTP(2123958796619L),
        TAPPED_DIY_ADD_ACCOUNT(2123958777083L),
        TAPPED_DIY_PASSPHRASE(2123958777089L),
        VIEWED_DIY(2123958735157L);
        
        public final long eventId;

        DIY(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2123718433473L;
        }
    }

    /**
     * ReAuth_needed is mixed case. name() and valueOf use that exact spelling, so renaming it
     * changes the string form but not the id 2084858182927.
     */
    public enum ACTION implements EventProtocol {
        LAUNCHER(2079344629423L),
        ReAuth_needed(2084858182927L);
        
        public final long eventId;

        ACTION(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079344629387L;
        }
    }

    /**
     * PASSKEY_ENABLED and PASSKEY_DISABLED are separate constants with their own ids,
     * 2141018460571 and 2141018460639, rather than one event with a flag. All constants here
     * report group 2079347568289.
     */
    public enum SETTINGS implements EventProtocol {
        ADD_ACCOUNT(2079347568293L),
        SECURITY_TAB_CLICKED(2079347568371L),
        EDIT_PROFILE(2079347568351L),
        PERSONALIZE_AUTHENTICATOR_TAB_CLICKED(2141067939142L),
        PASSKEY_ENABLED(2141018460571L),
        FEEDBACK_TAB_CLICKED(2079347568417L),
        PERSONALIZE_TAB_CLICKED(2141029552806L),
        SWITCH_ACCOUNT_CLICKED(2079347568319L),
        CLOSE_ACCOUNT_CLICKED(2140991486628L),
        PASSKEY_ICON_CLICKED(2141018461755L),
        CHANGE_PASSWORD(2079347568301L),
        RECOVERY_TAB_CLICKED(2079347568393L),
        AUTHENTICATOR_SETTINGS_CLICKED(2088434351979L),
        PERSONALIZE_MFA_TAB_CLICKED(2141067938550L),
        ABOUT_US_TAB_CLICKED(2079347568453L),
        MANAGE_ACCOUNT_CLICKED(2088434351935L),
        SIGN_OUT_CLICKED(2079347568361L),
        THEMES_TAB_CLICKED(2079347568403L),
        PASSKEY_DISABLED(2141018460639L),
        PRIVACY_SHAKE_FEEDBACK_CLICKED(2140995160502L),
        PRIVACY_TAB_CLICKED(2079347568381L),
        EDIT_PROFILE_PIC(2080942118369L);
        
        public final long eventId;

        SETTINGS(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079347568289L;
        }
    }

    /**
     * USER_LIFECYCLE_LOGOUT.ja_logout (id 2085508879951, group 2085508879949) shares its name with
     * j_userlifecycle.ja_logout (id 2085508879941, group 2085508879937). Swapping the qualifier
     * therefore changes both values reported.
     */
    public enum USER_LIFECYCLE_LOGOUT implements EventProtocol {
        ja_logout(2085508879951L);
        
        public final long eventId;

        USER_LIFECYCLE_LOGOUT(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879949L;
        }
    }

    /**
     * Clicked, success and failure each have their own id under group 2141151015593, so each
     * outcome is recorded as its own event.
     */
    public enum SMART_SIGN_IN implements EventProtocol {
        SMART_SIGN_IN_CLICKED(2141151015599L),
        SMART_SIGN_IN_SUCCESS(2141151015905L),
        SMART_SIGN_IN_FAILURE(2141151015909L);
        
        public final long eventId;

        SMART_SIGN_IN(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2141151015593L;
        }
    }

    /**
     * A single constant whose name mixes cases, Sign_in_Button_Click, under group 2085508879909.
     */
    public enum SIGN_IN_BUTTON implements EventProtocol {
        Sign_in_Button_Click(2085508879911L);
        
        public final long eventId;

        SIGN_IN_BUTTON(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879909L;
        }
    }

    /**
     * A lowercase enum name is legal Java. Constant names such as ja_logouttgjcx7seez must be
     * written exactly as declared when referenced or looked up through valueOf.
     */
    public enum j_userlifecycle implements EventProtocol {
        ja_logout(2085508879941L),
        ja_login(2085508879939L),
        ja_logouttgjcx7seez(2085508879943L),
        ja_unnamed_event(2085508879947L),
        ja_signup(2085508879945L);
        
        public final long eventId;

        j_userlifecycle(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879937L;
        }
    }

    /**
     * Each APP_ICON_ constant needs its own literal, because getValue only returns what the
     * constructor stored and there is no default. Every one of them reports group 2141076276676.
     */
    public enum PERSONALIZE implements EventProtocol {
        APP_ICON_LIME(2141076309452L),
        APP_ICON_WREATH(2141097173935L),
        APP_ICON_PIANO(2141076309634L),
        APP_ICON_DEFAULT(2141076276980L),
        APP_ICON_HONEY(2141076307788L),
        APP_ICON_SANTA(2141097173557L),
        APP_ICON_IRIS(2141076277568L),
        APP_ICON_SKY(2141076307996L),
        APP_ICON_WASP(2141076309130L),
        APP_ICON_XMAS(2141097173857L),
        APP_ICON_VIOLA(2141076277770L),
        APP_ICON_INK(2141076309460L),
        APP_ICON_TANGS(2141076309354L),
        APP_ICON_ASTER(2141076277340L);
        
        public final long eventId;

        PERSONALIZE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2141076276676L;
        }
    }

    /**
     * Four constants under group 2088437694315. ADD_ACCOUNT_CLICKED here is 2088437694355, which
     * differs from AUTHENTICATION.ADD_ACCOUNT_CLICKED.
     */
    public enum ACCOUNT_CHOOSER implements EventProtocol {
        MANAGE_ACCOUNTS_CLICKED(2088437694331L),
        ACCOUNTS_SWITCHED(2088437694335L),
        DELETE_ACCOUNT_CLICKED(2088437694325L),
        ADD_ACCOUNT_CLICKED(2088437694355L);
        
        public final long eventId;

        ACCOUNT_CHOOSER(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2088437694315L;
        }
    }

    /**
     * CODE_COPIED is 2088441039195 here under group 2088437694025. V3_TPA_PAGE.CODE_COPIED is
     * 2141169845811 under group 2141026517157.
     */
    public enum TPA_VIEW implements EventProtocol {
        CODE_COPIED(2088441039195L),
        DELETE_TPA_CLICKED(2088437694065L),
        ADD_TPA_MANUAL_ENTRY_CLICKED(2088437694047L),
        EDIT_TPA_CLICKED(2088437694061L),
        ADD_TPA_SCANQR_CLICKED(2088437694035L);
        
        public final long eventId;

        TPA_VIEW(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2088437694025L;
        }
    }

    /**
     * Success at 2079347568667 and failure at 2079347568677 under group 2079347568661.
     */
    public enum ADD_ACCOUNT_PAGE implements EventProtocol {
        ADD_ACC_SUCCESS(2079347568667L),
        ADD_ACC_FAILURE(2079347568677L);
        
        public final long eventId;

        ADD_ACCOUNT_PAGE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079347568661L;
        }
    }

    /**
     * exception is not a reserved word, so it is a legal enum name. As an enum it cannot extend
     * Throwable and cannot be thrown, whatever its name.
     */
    public enum exception implements EventProtocol {
        sign_in_photo_set_in_account_manager(2085508879907L);
        
        public final long eventId;

        exception(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879905L;
        }
    }

    /**
     * A single constant with id 2120460486013 under group 2120460473363.
     */
    public enum VERIFY_SIGN_IN implements EventProtocol {
        VERIFY_SIGN_IN_SUCCESS(2120460486013L);
        
        public final long eventId;

        VERIFY_SIGN_IN(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2120460473363L;
        }
    }

    /**
     * PASSPHRASE is also a constant in RECOVERY_TYPE (2079347568243). Here it is a type whose add,
     * edit, confirm and forgot actions each have separate success and failure constants under
     * group 2141028635645.
     */
    public enum PASSPHRASE implements EventProtocol {
        CONFIRM_PASSPHRASE(2141028637253L),
        FORGOT_PASSPHRASE_FAILURE(2141028637157L),
        PASSPHRASE_ADDED_SUCCESSFULLY(2141028636653L),
        CONFIRM_PASSPHRASE_SUCCESSFULLY(2141028637341L),
        CONFIRM_PASSPHRASE_ECB_SUCCESS(2141177400901L),
        PASSPHRASE_EDITED_FAILURE(2141028636907L),
        ADD_PASSPHRASE(2141028636215L),
        CONFIRM_PASSPHRASE_FAILURE(2141028637347L),
        EDIT_PASSPHRASE(2141028636765L),
        CONFIRM_PASSPHRASE_ECB(2141177400791L),
        PASSPHRASE_ADDED_FAILURE(2141028636761L),
        FORGOT_PASSPHRASE(2141028637041L),
        FORGOT_PASSPHRASE_SUCCESSFULLY(2141028637047L),
        PASSPHRASE_EDITED_SUCCESSFULLY(2141028636901L),
        MIGRATE_TO_GCM_PASSPHRASE(2141177428455L),
        CONFIRM_PASSPHRASE_ECB_FAILURE(2141177400905L);
        
        public final long eventId;

        PASSPHRASE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2141028635645L;
        }
    }

    /**
     * Naming styles are mixed: WearOS_sync_turned_on and WearOS_sync_turned_off keep their mixed
     * case beside upper-case names. Lookup by name is exact, so each must be spelled as declared.
     */
    public enum V3_TPA_PAGE implements EventProtocol {
        IMPORT_FAILURE(2141028600903L),
        BACKUP_SECRETS_CLICKED(2141028599465L),
        WearOS_sync_turned_on(2141138949170L),
        EXPAND_FOLDER_CLICKED(2141028602073L),
        TICK_ICON_IN_EDIT_FOLDER_NAME_CLICKED(2141028604453L),
        TPA_GET_CALL_SUCCESS(2141177346773L),
        RESTORE_SECRETS_CLICKED(2141028599595L),
        TPA_GET_CALL_DECRYPTION_FAIL(2141177368465L),
        EXPORT_BUTTON_CLICKED(2141028603069L),
        TPA_GET_CALL_FAILURE(2141177346951L),
        MORE_ICON_CLICKED(2141028602521L),
        MANAGE_FOLDERS_TAB_CLICKED(2141028604215L),
        DELETE_TOTP_CLICKED(2141169845817L),
        EXPORT_FAILURE(2141028603523L),
        TPA_POST_CALL(2141177346107L),
        EXPORT_SUCCESSFULLY(2141028603295L),
        ADD_NEW_CLICKED(2141028601025L),
        PULL_DOWN_TO_REFRESH(2141028598571L),
        ADD_TOTP_SCANQR_CLICKED(2141169850689L),
        SYNC_WITH_WEAR_OS_FAILURE(2141028603935L),
        INVALID_BASE_32_SECRETS(2141028748649L),
        REORDER_ACCOUNTS_TAB_CLICKED(2141028604091L),
        ADD_ACCOUNT_MANUALLY_CLICKED(2141028601189L),
        CREATE_NEW_FOLDER_FAILURE(2141028601713L),
        SEARCH_CLICKED(2141028602305L),
        COLLAPSE_FOLDER_CLICKED(2141028602079L),
        EXPORT_TAB_CLICKED(2141028602895L),
        BLOCKING_ADD_ACCOUNT_FOR_LENGTH_ABOVE_50(2141084489672L),
        DELETE_ICON_IN_EDIT_FOLDER_NAME_CLICKED(2141028604459L),
        SYNC_WITH_WEAR_OS_CLICKED(2141028603773L),
        VERIFICATION_CODE_INFO_CLICKED(2141028603529L),
        SYNC_WITH_WEAR_OS_SUCCESS(2141028603777L),
        DONE_CLICKED_IN_REORDER_ACCOUNTS(2141028604097L),
        TPA_POST_CALL_SUCCESS(2141177346235L),
        IMPORT_TAB_CLICKED(2141028603655L),
        TPA_DELETE_CALL_FAILURE(2141177422887L),
        EDIT_FOLDER_NAME_ICON_CLICKED(2141028604343L),
        TPA_DELETE_CALL(2141177422609L),
        CREATE_NEW_FOLDER_SUCCESSFULLY(2141028601517L),
        TPA_POST_CALL_FAILURE(2141177346391L),
        IMPORT_SUCCESSFULLY(2141028600755L),
        CREATE_NEW_FOLDER_ICON_CLICKED(2141028601511L),
        CHOOSE_BRAND_CLICKED(2141028601719L),
        TPA_POST_CALL_PASSPHRASE_TIME_MISMATCH(2141177367925L),
        SCAN_QR_IN_IMPORT_CLICKED(2141028600679L),
        EDIT_TOTP_CLICKED(2141169846373L),
        CODE_COPIED(2141169845811L),
        TPA_DELETE_CALL_SUCCESS(2141177422883L),
        DONE_IN_AAM_CLICKED(2141028601279L),
        WearOS_sync_turned_off(2141138949164L),
        ADD_TOTP_MANUAL_ENTRY_CLICKED(2141169851161L),
        ADD_NEW_ICON_CLICKED(2141028601029L),
        SELECT_ALL_IN_EXPORT_CLICKED(2141028603061L),
        CREATE_NEW_FOLDER_TAB_CLICKED(2141028602661L),
        TPA_GET_CALL(2141177346399L),
        BLOCKING_SECRETS_BECAUSE_OF_LENGTH(2141028747269L);
        
        /**
         * Enums serialize by name, so renaming a constant changes name() and its serialized form,
         * while eventId stays tied to the literal.
         */
        public final long eventId;

        V3_TPA_PAGE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2141026517157L;
        }
    }

    /**
     * Three constants under group 2079347568491.
     */
    public enum SECURITY implements EventProtocol {
        APP_LOCK_TOGGLE_CLICKED(2079347568509L),
        RESTRICTS_SIGN_IN_CLICKED(2079347568525L),
        MFA_DISABLE_CLICKED(2079347568543L);
        
        public final long eventId;

        SECURITY(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079347568491L;
        }
    }

    /**
     * MIGRATION_STARTED, MIGRATION_SUCCESS and MIGRATION_FAILURE also exist in
     * V2_TO_V3_TPA_MIGRATION with other ids; for example, 2141150282822 here against 2141028634783
     * there. The double underscores in the two __RETRY_ names are part of the identifiers.
     */
    public enum V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW implements EventProtocol {
        CLOSE_MIGRATION_CLICKED(2141150284524L),
        POTENTIAL_RISK_VIEW_ACCOUNTS_CLICKED(2141150303020L),
        NO_RISK_RESET_PASSPHRASE_CONTINUE_CLICKED(2141150313202L),
        NO_RISK__RETRY_CURRENT_PASSPHRASE_CLICKED(2141150315332L),
        ANY_WAY_TO_RECOVER_NOTE_LEARN_HOW_CLICKED(2141150317682L),
        CONFIRM_PASSPHRASE_DONE_CLICKED(2141150287488L),
        MIGRATION_FAILURE(2141150283420L),
        FORGOT_PASSPHRASE_CLICKED(2141150288080L),
        MORE_ABOUT_THIS_UPGRADE_CLICKED(2141150286408L),
        RESET_PASSPHRASE_SAFLY_RESET_PAGE(2141150300980L),
        POTENTIAL_RISK__RETRY_CURRENT_PASSPHRASE_CLICKED(2141150315196L),
        MIGRATION_STARTED(2141150282822L),
        POTENTIAL_RISK_CONTINUE_CLICKED(2141150312190L),
        RESET_PASSPHRASE_POTENTIAL_RISK_PAGE(2141150300206L),
        PASSPHRASE_INFO_PAGE_CONTINUE_CLICKED(2141150285068L),
        MIGRATION_SUCCESS(2141150283414L),
        NO_RISK_RESET_PASSPHRASE_VIEW_ACCOUNTS_CLICKED(2141150303386L);
        
        public final long eventId;

        V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2141150278444L;
        }
    }

    /**
     * A single constant with id 2088437694211 under group 2088437694201.
     */
    public enum SESSIONS_VIEW implements EventProtocol {
        DELETE_SESSION_CLICKED(2088437694211L);
        
        public final long eventId;

        SESSIONS_VIEW(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2088437694201L;
        }
    }

    /**
     * NULL, TRUE and FALSE are legal identifiers because Java's literals null, true and false are
     * lowercase. These are ordinary enum constants, so ENHANCE_TOKEN.NULL is a non-null reference
     * with id 2083484782477.
     */
    public enum ENHANCE_TOKEN implements EventProtocol {
        NULL(2083484782477L),
        TRUE(2083484782457L),
        FALSE(2083484782471L);
        
        public final long eventId;

        ENHANCE_TOKEN(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2083484782445L;
        }
    }

    /**
     * Two constants under group 2139159195745. NO_OTPS is declared first although its id is the
     * larger one.
     */
    public enum WATCH_OTP_LIST implements EventProtocol {
        NO_OTPS(2139159648320L),
        VIEWED_OTPS(2139159353363L);
        
        public final long eventId;

        WATCH_OTP_LIST(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2139159195745L;
        }
    }

    /**
     * TPA_TAB_CLICKED here is 2088434351993. This is a different event from
     * AUTHENTICATION.TPA_TAB_CLICKED (2079344629967) because the group and id both differ.
     */
    public enum MAIN_TABS implements EventProtocol {
        NOTIFICATIONS_TAB_CLICKED(2088437694005L),
        AUTH_HOME_TAB_CLICKED(2088434351999L),
        SETTINGS_TAB_CLICKED(2088437694011L),
        TPA_TAB_CLICKED(2088434351993L);
        
        public final long eventId;

        MAIN_TABS(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2088434351989L;
        }
    }

    /**
     * Two constants under group 2088437694075. MAKE_AS_PRIMARY_CLICKED has the lower id even
     * though it is declared second.
     */
    public enum SECONDARY_CONFIGURATION implements EventProtocol {
        MAKE_AS_SECONDARY_CLICKED(2088437694089L),
        MAKE_AS_PRIMARY_CLICKED(2088437694081L);
        
        public final long eventId;

        SECONDARY_CONFIGURATION(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2088437694075L;
        }
    }

    /**
     * The MIGRATION_ constants here report group 2141028634703. Their namesakes in
     * V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW report group 2141150278444.
     */
    public enum V2_TO_V3_TPA_MIGRATION implements EventProtocol {
        V2_TABLE_HAS_MODIFIED_DATA(2141177419057L),
        MIGRATION_STARTED(2141028634783L),
        SYNC_DISABLED_MIGRATION(2141028634943L),
        MIGRATION_CANCELLED(2141155574450L),
        SYNC_ENABLED_MIGRATION(2141028634789L),
        ECB_TO_GCM_MIGRATION(2141028634949L),
        MIGRATION_SUCCESS(2141028635203L),
        MIGRATION_FAILURE(2141028635207L);
        
        public final long eventId;

        V2_TO_V3_TPA_MIGRATION(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2141028634703L;
        }
    }

    /**
     * Lowercase type and constant names, kept exactly as declared, under group 2085508879923.
     */
    public enum j_default implements EventProtocol {
        janalyticsscreenshotdata_invoked(2085508879927L),
        janalyticsscreenshotdata_yes(2085508879931L),
        janalyticsscreenshotdata_no(2085508879929L),
        janalyticscampaigndata(2085508879925L),
        sign_in(2085508879933L),
        sign_out(2085508879935L);
        
        public final long eventId;

        j_default(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879923L;
        }
    }

    /**
     * A single constant, About, with id 2085508879903 under group 2085508879901.
     */
    public enum About_App implements EventProtocol {
        About(2085508879903L);
        
        public final long eventId;

        About_App(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879901L;
        }
    }

    /**
     * Received_1 and Received_2 are distinct constants with ids 2084858182917 and 2084858182919.
     * The numeric suffix is part of each name.
     */
    public enum V2_Banner implements EventProtocol {
        viewed(2084858182915L),
        Tapped_Force_Update(2084858182923L),
        Tapped_Optional_Update(2084858182925L),
        Received_1(2084858182917L),
        Received_2(2084858182919L),
        Tapped_Skip_Update(2084858182921L);
        
        public final long eventId;

        V2_Banner(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2084858182913L;
        }
    }

    /**
     * Five constants under group 2079346201797. SAVE_CLICKED's id begins 2079347, while the other
     * four begin 2079346.
     */
    public enum UPDATE_AUTHENTICATION implements EventProtocol {
        PASSWORDLESS_TOGGLE_CLICKED(2079346201855L),
        PREFERRED_BUTTON_CLICKED(2079346201915L),
        FINGERPRINT_TOGGLE_CLICKED(2079346201881L),
        SAVE_CLICKED(2079347568035L),
        CLOSE_ICON_CLICKED(2079346201933L);
        
        public final long eventId;

        UPDATE_AUTHENTICATION(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079346201797L;
        }
    }

    /**
     * PASSPHRASE here is a constant with id 2079347568243, not the PASSPHRASE enum type declared
     * earlier.
     */
    public enum RECOVERY_TYPE implements EventProtocol {
        PASSPHRASE(2079347568243L),
        BACK_UP_VERIFY_CODE(2079347568273L),
        BACK_UP_MOBILE_NUMBER(2079347568237L);
        
        public final long eventId;

        RECOVERY_TYPE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2079347568219L;
        }
    }

    /**
     * Three constants under group 2088437694097.
     */
    public enum PASSWORDLESS_PREFERENCE implements EventProtocol {
        SKIP_PASSWORDLESS_CLICKED(2088437694111L),
        GO_PASSWORDLESS_CLICKED(2088437694099L),
        KEEP_USING_PASSWORD_CLICKED(2088437694103L);
        
        public final long eventId;

        PASSWORDLESS_PREFERENCE(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2088437694097L;
        }
    }

    /**
     * A single lowercase constant with id 2085508879955 under group 2085508879953.
     */
    public enum more_fragment implements EventProtocol {
        custom_switch_in_more(2085508879955L);
        
        public final long eventId;

        more_fragment(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879953L;
        }
    }

    /**
     * The constants use CamelCase names, unlike most enums here. valueOf needs exactly these
     * forms.
     */
    public enum JAnalyticsInternal implements EventProtocol {
        ShakeDialogAutoClosed(2085508879919L),
        BugReportClicked(2085508879915L),
        TextFeedbackClicked(2085508879921L),
        ShakeDetected(2085508879917L);
        
        public final long eventId;

        JAnalyticsInternal(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }

        @Override
        public long getGroupId() {
            return 2085508879913L;
        }
    }


}
