/*
 * Binds one entity's fields to the positional parameters of an INSERT statement for one of
 * seventeen Room tables, chosen by a fixed integer kind. createQuery returns the SQL text for the
 * kind and bind fills its placeholders, so in each case the order of bind calls must match the
 * column order in the matching query string. Kinds 0 through 15 each map to one table, and every
 * other value falls through to the UserConfig table in both methods. Nullable fields are bound as
 * SQL NULL and booleans as 0 or 1. The entity is cast to the kind's type, so passing the wrong
 * type throws ClassCastException.
 */
package app.db;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

import com.zoho.accounts.arm.armLogs.db.schemas.ArmLog;

import app.model2.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile;
import app.model2.Country;
import app.model2.IpInfo;
import com.zoho.accounts.lannovo.v2.model.Device;
import app.model2.Language;
import app.model2.NotificationData;
import com.zoho.accounts.lannovo.v2.model.ActiveSessions;
import com.zoho.accounts.lannovo.v2.model.TimeZone;

import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch;

import com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo;
import account.TPAGroup;
import account.TPASecrets;

import app.model3.GroupModified;
import app.model3.PendingNotification;
import app.model3.TpaModified;
import app.model3.UserConfig;

// The kind selects which table this adapter inserts into.
public final class InsertionAdapter extends EntityInsertAdapter {
   /**
    * Set once in the constructor and read by both methods on every call, so a single instance
    * always produces one table's query and one binding layout.
    */
   public final int kind;

   public InsertionAdapter(int kind) {
      this.kind = kind;
   }

   /**
    * Statement indexes are 1-based and follow the column list that createQuery returns for the
    * same kind; reordering a bind call without changing the query would store values in the wrong
    * columns.
    */
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      switch(this.kind){
         case 0:
        	 // logId is bound even when it is zero, because the query wraps this parameter in
        	 // nullif(?, 0): a logId of 0 is inserted as NULL, while a nonzero value such as 7
        	 // passes through unchanged.
        	 ArmLog event = (ArmLog)entity;
             statement.bindLong(1, (long)event.logId);
             statement.bindLong(2, event.auditTime);
             statement.bindText(3, event.auditData);break;
          case 1:
             // Each nullable string getter is tested and bound as NULL when absent; sessionId is
             // bound directly with no null test.
             ActiveSessions session = (ActiveSessions)entity;
             String value = session.getCreatedTime();
             if (value == null) {
                statement.bindNull(1);
             } else {
                statement.bindText(1, value);
             }

             statement.bindText(2, session.getSessionId());
             value = session.getClientId();
             if (value == null) {
                statement.bindNull(3);
             } else {
                statement.bindText(3, value);
             }

             value = session.getAppName();
             if (value == null) {
                statement.bindNull(4);
             } else {
                statement.bindText(4, value);
             }

             value = session.getDeviceName();
             if (value == null) {
                statement.bindNull(5);
             } else {
                statement.bindText(5, value);
             }

             value = session.getOs();
             if (value == null) {
                statement.bindNull(6);
             } else {
                statement.bindText(6, value);
             }

             value = session.getLocation();
             if (value == null) {
                statement.bindNull(7);
             } else {
                statement.bindText(7, value);
             }

             value = session.getDate();
             if (value == null) {
                statement.bindNull(8);
             } else {
                statement.bindText(8, value);
             }

             // getType is widened to long, and isPrimary is a primitive boolean stored as 1 or 0.
             statement.bindLong(9, (long)session.getType());
             statement.bindLong(10, (long)(session.isPrimary() ? 1 : 0));
             // isCurrent is a boxed Boolean with three states: true gives 1, false gives 0, and
             // null leaves column 11 NULL, which is why the value goes through a nullable Integer
             // rather than a direct ternary.
             Boolean current = session.isCurrent();
             Integer flag;
             if (current != null) {
                flag = current ? 1 : 0;
             } else {
                flag = null;
             }

             if (flag == null) {
                statement.bindNull(11);
             } else {
                statement.bindLong(11, (long)flag);
             }

             // Latitude and longitude come from the nested IpInfo with no null test, so getIpInfo
             // must return an object here or the next call throws NullPointerException.
             IpInfo ipInfo = session.getIpInfo();
             statement.bindDouble(12, ipInfo.getLatitude());
             statement.bindDouble(13, ipInfo.getLongitude());break;
          
          case 2:
             // Three columns; isExpanded is stored as 1 or 0.
             AdditionalGroupInfo group = (AdditionalGroupInfo)entity;
             statement.bindText(1, group.getGroupId());
             statement.bindLong(2, (long)(group.isExpanded() ? 1 : 0));
             statement.bindText(3, group.getZuid());break;
          case 3:
             // Only tpaCode is tested for null in this case; every other text column is passed
             // straight to bindText.
             AuthenticatorExternal external = (AuthenticatorExternal)entity;
             statement.bindText(1, external.getZuid());
             statement.bindText(2, external.getSecret());
             statement.bindText(3, external.getIssuer());
             statement.bindText(4, external.getEmail());
             statement.bindText(5, external.getDisplayName());
             statement.bindLong(6, (long)external.getDigits());
             statement.bindLong(7, external.getPeriod());
             statement.bindLong(8, (long)external.getSync());
             String text = external.getTpaCode();
             if (text == null) {
                statement.bindNull(9);
             } else {
                statement.bindText(9, text);
             }

             statement.bindLong(10, (long)external.getTpaCreatedTime());break;
          case 4:
             // Twelve columns in query order, ending with id; the int getters are widened to long
             // and no field is tested for null.
             AuthenticatorForWatch watchAuthenticator = (AuthenticatorForWatch)entity;
             statement.bindText(1, watchAuthenticator.getSecret());
             statement.bindText(2, watchAuthenticator.getAppName());
             statement.bindText(3, watchAuthenticator.getLabel());
             statement.bindLong(4, (long)watchAuthenticator.getPeriod());
             statement.bindLong(5, (long)watchAuthenticator.getDigits());
             statement.bindLong(6, (long)watchAuthenticator.getLogo());
             statement.bindText(7, watchAuthenticator.getZuid());
             statement.bindText(8, watchAuthenticator.getIconPath());
             statement.bindLong(9, (long)watchAuthenticator.getState());
             statement.bindText(10, watchAuthenticator.getAlgorithm());
             statement.bindLong(11, (long)watchAuthenticator.getIndex());
             statement.bindText(12, watchAuthenticator.getId());break;
          case 5:
             Country country = (Country)entity;
             // text is declared under case 3 and shared across the switch block; each case that
             // uses it assigns it before reading it.
             text = country.getDISPLAY_NAME();
             if (text == null) {
                statement.bindNull(1);
             } else {
                statement.bindText(1, text);
             }

             statement.bindText(2, country.getISO2_CODE());
             // DIALING_CODE is a boxed Integer and is unboxed only after the null test, so a
             // missing code becomes NULL instead of throwing.
             Integer dialingCode = country.getDIALING_CODE();
             if (dialingCode == null) {
                statement.bindNull(3);
             } else {
                statement.bindLong(3, (long)dialingCode);
             }

             text = country.getISO3_CODE();
             if (text == null) {
                statement.bindNull(4);
             } else {
                statement.bindText(4, text);
             }break;
          case 6:
             // Fifteen columns; createdTime is bound with bindDouble, so column 2 receives a
             // floating-point value, and the three primitive flags become 1 or 0.
             Device device = (Device)entity;
             statement.bindText(1, device.getDeviceToken());
             statement.bindDouble(2, device.getCreatedTime());
             statement.bindText(3, device.getDeviceName());
             statement.bindText(4, device.getDeviceInfo());
             statement.bindText(5, device.getAppVersion());
             statement.bindText(6, device.getApnsMode());
             statement.bindText(7, device.getOsVersion());
             statement.bindLong(8, (long)(device.isVerified() ? 1 : 0));
             statement.bindText(9, device.getAppId());
             statement.bindLong(10, (long)(device.isPrimary() ? 1 : 0));
             statement.bindLong(11, device.getMode());
             statement.bindLong(12, device.getPrefOption());
             statement.bindLong(13, (long)(device.isCurrentDevice() ? 1 : 0));
             Boolean active = device.isActive();
             // flag is declared under case 1, and Java does not count it as assigned on this path,
             // so it is set to null here; a null isActive leaves column 14 NULL.
             flag = null;
             if (active != null) {
                flag = active ? 1 : 0;
             }

             if (flag == null) {
                statement.bindNull(14);
             } else {
                statement.bindLong(14, (long)flag);
             }

             // lastAccessTime is a boxed Long; null gives NULL, and any other value is unboxed
             // into column 15.
             Long lastAccessTime = device.getLastAccessTime();
             if (lastAccessTime == null) {
                statement.bindNull(15);
             } else {
                statement.bindLong(15, lastAccessTime);
             }break;
          case 7:
             // Reads public fields; the camelCase time fields fill the snake_case columns
             // created_time, group_name_time and next_id_time in that order.
             GroupModified groupModified = (GroupModified)entity;
             statement.bindText(1, groupModified.groupId);
             statement.bindText(2, groupModified.sync);
             statement.bindLong(3, groupModified.createdTime);
             statement.bindLong(4, groupModified.groupNameTime);
             statement.bindLong(5, groupModified.nextIdTime);
             statement.bindText(6, groupModified.zuid);break;
          case 8:
             // The display name goes to DISPLAY_NAME and may be NULL, and the code goes to CODE.
             Language language = (Language)entity;
             text = language.getDisplayName();
             if (text == null) {
                statement.bindNull(1);
             } else {
                statement.bindText(1, text);
             }

             statement.bindText(2, language.getCode());break;
          case 9:
             // Sixteen columns; the optional text fields are null-tested one by one, while
             // message, alertedTime, messageId, both flags and status are bound directly.
             NotificationData notification = (NotificationData)entity;
             text = notification.getIpaddress();
             if (text == null) {
                statement.bindNull(1);
             } else {
                statement.bindText(1, text);
             }

             text = notification.getSubAlertType();
             if (text == null) {
                statement.bindNull(2);
             } else {
                statement.bindText(2, text);
             }

             text = notification.getTitle();
             if (text == null) {
                statement.bindNull(3);
             } else {
                statement.bindText(3, text);
             }

             // getCritical fills is_critical as 1 or 0; at index 15, getMarkRead fills mark_read
             // the same way.
             statement.bindLong(4, (long)(notification.getCritical() ? 1 : 0));
             statement.bindText(5, notification.getMessage());
             statement.bindLong(6, notification.getAlertedTime());
             text = notification.getDevice();
             if (text == null) {
                statement.bindNull(7);
             } else {
                statement.bindText(7, text);
             }

             text = notification.getDeviceType();
             if (text == null) {
                statement.bindNull(8);
             } else {
                statement.bindText(8, text);
             }

             text = notification.getOs();
             if (text == null) {
                statement.bindNull(9);
             } else {
                statement.bindText(9, text);
             }

             text = notification.getCountry();
             if (text == null) {
                statement.bindNull(10);
             } else {
                statement.bindText(10, text);
             }

             text = notification.getRegion();
             if (text == null) {
                statement.bindNull(11);
             } else {
                statement.bindText(11, text);
             }

             text = notification.getBrowserName();
             if (text == null) {
                statement.bindNull(12);
             } else {
                statement.bindText(12, text);
             }

             // messageId fills msg_id, which sits between browser_name and alert_type in the
             // query.
             statement.bindText(13, notification.getMessageId());
             text = notification.getAlertType();
             if (text == null) {
                statement.bindNull(14);
             } else {
                statement.bindText(14, text);
             }

             statement.bindLong(15, (long)(notification.getMarkRead() ? 1 : 0));
             statement.bindLong(16, notification.getStatus());break;
          case 10:
             // zuid and pushMsg are bound directly, and type may be NULL.
             PendingNotification pending = (PendingNotification)entity;
             statement.bindText(1, pending.zuid);
             statement.bindText(2, pending.pushMsg);
             String type = pending.type;
             if (type == null) {
                statement.bindNull(3);
             } else {
                statement.bindText(3, type);
             }

             // Fills parameter 4, which the query wraps in nullif(?, 0), so a value of 0 is
             // inserted as NULL and a value such as 1500 is inserted as-is.
             statement.bindLong(4, pending.receivedTime);break;
          case 11:
             // Only recoveryMobile is bound with no null test; encryptedRecoveryMobile and zuid
             // may be NULL.
             RecoveryMobile recovery = (RecoveryMobile)entity;
             statement.bindText(1, recovery.getRecoveryMobile());
             String encrypted = recovery.getEncryptedRecoveryMobile();
             if (encrypted == null) {
                statement.bindNull(2);
             } else {
                statement.bindText(2, encrypted);
             }

             // isPrimary uses the same three-state mapping as isCurrent in case 1: true gives 1,
             // false gives 0, and null gives NULL.
             Boolean primary = recovery.isPrimary();
             flag = null;
             if (primary != null) {
                flag = primary ? 1 : 0;
             }

             if (flag == null) {
                statement.bindNull(3);
             } else {
                statement.bindLong(3, (long)flag);
             }

             String zuid = recovery.getZuid();
             if (zuid == null) {
                statement.bindNull(4);
             } else {
                statement.bindText(4, zuid);
             }break;
          case 12:
             // Binding is positional, so the getters fill the query's columns in order: getGroupId
             // goes to serverGroupId, getUniqueId to groupId, getMaxRetries to cloudSync and
             // getPageSize to index.
             TPAGroup tpaGroup = (TPAGroup)entity;
             statement.bindText(1, tpaGroup.getGroupId());
             statement.bindText(2, tpaGroup.getNextId());
             statement.bindText(3, tpaGroup.getGroupName());
             statement.bindText(4, tpaGroup.getZuid());
             statement.bindText(5, tpaGroup.getUniqueId());
             statement.bindLong(6, (long)tpaGroup.getMaxRetries());
             statement.bindLong(7, (long)tpaGroup.getPageSize());break;
          case 13:
             // Twelve public fields in query order; the six time fields and appDurationModified
             // are bound as long, and the final boolean is stored as 1 or 0.
             TpaModified tpaModified = (TpaModified)entity;
             statement.bindText(1, tpaModified.tpaId);
             statement.bindText(2, tpaModified.sync);
             statement.bindText(3, tpaModified.groupId);
             statement.bindLong(4, tpaModified.createdTime);
             statement.bindLong(5, tpaModified.appNameTime);
             statement.bindLong(6, tpaModified.labelTime);
             statement.bindLong(7, tpaModified.nextIdTime);
             statement.bindLong(8, tpaModified.appLogoTime);
             statement.bindLong(9, tpaModified.appSecretTime);
             statement.bindText(10, tpaModified.zuid);
             statement.bindLong(11, tpaModified.appDurationModified);
             statement.bindLong(12, (long)(tpaModified.appAdvanceOptionsModified ? 1 : 0));break;
          case 14:
             // Fifteen columns with no null tests; the int getters are widened to long, and
             // isAddedToWidget is stored as 1 or 0.
             TPASecrets secrets = (TPASecrets)entity;
             statement.bindText(1, secrets.getAppId());
             statement.bindText(2, secrets.getNextId());
             statement.bindText(3, secrets.getGroupId());
             statement.bindText(4, secrets.getAppName());
             statement.bindLong(5, (long)secrets.getAppLogo());
             statement.bindLong(6, (long)secrets.getDurations());
             statement.bindText(7, secrets.getLabel());
             statement.bindText(8, secrets.getAppSecret());
             statement.bindLong(9, (long)secrets.getCloudSync());
             statement.bindText(10, secrets.getZuid());
             statement.bindLong(11, (long)secrets.getIndex());
             statement.bindText(12, secrets.getIconPath());
             statement.bindLong(13, (long)secrets.getDigits());
             statement.bindText(14, secrets.getAlgorithm());
             statement.bindLong(15, (long)(secrets.isAddedToWidget() ? 1 : 0));break;
          case 15:
             // DISPLAY_NAME and GMT_TIME_STAMP may be NULL, while ID is bound directly.
             TimeZone timeZone = (TimeZone)entity;
             text = timeZone.getDISPLAY_NAME();
             if (text == null) {
                statement.bindNull(1);
             } else {
                statement.bindText(1, text);
             }

             text = timeZone.getGMT_TIME_STAMP();
             if (text == null) {
                statement.bindNull(2);
             } else {
                statement.bindText(2, text);
             }

             statement.bindText(3, timeZone.getID());
             // OFFSET is a boxed Integer; it is unboxed and widened to long only after the null
             // test.
             Integer offset = timeZone.getOFFSET();
             if (offset == null) {
                statement.bindNull(4);
             } else {
                statement.bindLong(4, offset);
             }break;
          default:
             // Reached by every kind outside 0 to 15, so such an adapter casts its entity to
             // UserConfig; zuid is the only text bound with no null test.
             UserConfig config = (UserConfig)entity;
             statement.bindText(1, config.zuid);
             text = config.passphrase;
             if (text == null) {
                statement.bindNull(2);
             } else {
                statement.bindText(2, text);
             }

             text = config.encSalt;
             if (text == null) {
                statement.bindNull(3);
             } else {
                statement.bindText(3, text);
             }

             text = config.recSalt;
             if (text == null) {
                statement.bindNull(4);
             } else {
                statement.bindText(4, text);
             }

             text = config.privateKey;
             if (text == null) {
                statement.bindNull(5);
             } else {
                statement.bindText(5, text);
             }

             text = config.publicKey;
             if (text == null) {
                statement.bindNull(6);
             } else {
                statement.bindText(6, text);
             }

             text = config.passphraseEnabledTime;
             if (text == null) {
                statement.bindNull(7);
             } else {
                statement.bindText(7, text);
             }

             text = config.aesProperties;
             if (text == null) {
                statement.bindNull(8);
             } else {
                statement.bindText(8, text);
             }

             // logsEnabled is a primitive boolean, so column 9 is always 1 or 0 and never NULL.
             statement.bindLong(9, (long)(config.logsEnabled ? 1 : 0));
             text = config.fcmToken;
             if (text == null) {
                statement.bindNull(10);
             } else {
                statement.bindText(10, text);
             }

             text = config.newFcmToken;
             if (text == null) {
                statement.bindNull(11);
             } else {
                statement.bindText(11, text);
             }

             // syncTime is a boxed Long; null gives NULL in column 12.
             Long syncTime = config.syncTime;
             if (syncTime == null) {
                statement.bindNull(12);
             } else {
                statement.bindLong(12, syncTime);
             }

             Boolean ssoEnabled = config.ssoEnabled;
             // ssoEnabled is a boxed Boolean and follows the three-state pattern: null leaves
             // column 13 NULL rather than 0.
             flag = null;
             if (ssoEnabled != null) {
                flag = ssoEnabled ? 1 : 0;
             }

             if (flag == null) {
                statement.bindNull(13);
             } else {
                statement.bindLong(13, (long)flag);
             }
      }

   }

   /**
    * The placeholder count and column order here must equal the bind calls in the matching case;
    * for example, kind 1 lists 13 columns, and bind fills indexes 1 through 13.
    */
   @Override
   public final String createQuery() {
      switch(this.kind){
      case 0:
         // nullif(?, 0) turns a bound 0 into NULL, so callers may leave logId at 0 rather than
         // supplying a key.
         return "INSERT OR REPLACE INTO `arm_log` (`logId`,`auditTime`,`auditData`) VALUES (nullif(?, 0),?,?)";
      case 1:
         return "INSERT OR REPLACE INTO `ActiveSessions` (`createdTime`,`sessionId`,`clientId`,`appName`,`deviceName`,`os`,`location`,`date`,`type`,`isPrimary`,`isCurrent`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 2:
         return "INSERT OR REPLACE INTO `AdditionalGroupInfo` (`groupId`,`isExpanded`,`zuid`) VALUES (?,?,?)";
      case 3:
         return "INSERT OR REPLACE INTO `AuthenticatorExternal` (`zuid`,`secret`,`issuer`,`email`,`displayName`,`digits`,`period`,`sync`,`tpaCode`,`tpaCreatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      case 4:
         return "INSERT OR REPLACE INTO `AuthenticatorForWatch` (`secret`,`appName`,`label`,`period`,`digits`,`logo`,`zuid`,`iconPath`,`state`,`algorithm`,`index`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      case 5:
         return "INSERT OR REPLACE INTO `Country` (`DISPLAY_NAME`,`ISO2_CODE`,`DIALING_CODE`,`ISO3_CODE`) VALUES (?,?,?,?)";
      case 6:
         return "INSERT OR REPLACE INTO `Device` (`deviceToken`,`createdTime`,`deviceName`,`deviceInfo`,`appVersion`,`apnsMode`,`osVersion`,`isVerified`,`appId`,`isPrimary`,`mode`,`prefOption`,`isCurrentDevice`,`isActive`,`lastAccessTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 7:
         return "INSERT OR REPLACE INTO `GroupModified` (`groupId`,`sync`,`created_time`,`group_name_time`,`next_id_time`,`zuid`) VALUES (?,?,?,?,?,?)";
      case 8:
         return "INSERT OR REPLACE INTO `Language` (`DISPLAY_NAME`,`CODE`) VALUES (?,?)";
      case 9:
         // This is the only kind using OR ABORT: a constraint conflict makes SQLite abort the
         // statement with an error instead of replacing the existing row, as the OR REPLACE
         // queries do.
         return "INSERT OR ABORT INTO `NotificationData` (`ip_address`,`sub_alert_type`,`title`,`is_critical`,`message`,`alerted_time`,`device_name`,`device_type`,`os`,`country`,`region`,`browser_name`,`msg_id`,`alert_type`,`mark_read`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 10:
         // The last parameter, id, is wrapped in nullif(?, 0), so 0 is inserted as NULL.
         return "INSERT OR REPLACE INTO `PendingNotification` (`zuid`,`pushMsg`,`type`,`id`) VALUES (?,?,?,nullif(?, 0))";
      case 11:
         return "INSERT OR REPLACE INTO `RecoveryMobile` (`recoveryMobile`,`encryptedRecoveryMobile`,`isPrimary`,`zuid`) VALUES (?,?,?,?)";
      case 12:
         return "INSERT OR REPLACE INTO `TPAGroup` (`serverGroupId`,`nextId`,`groupName`,`zuid`,`groupId`,`cloudSync`,`index`) VALUES (?,?,?,?,?,?,?)";
      case 13:
         return "INSERT OR REPLACE INTO `TPAModified` (`tpaId`,`sync`,`groupId`,`created_time`,`app_name_time`,`label_time`,`next_id_time`,`app_logo_time`,`app_secret_time`,`zuid`,`app_duration_modified`,`app_advance_options_modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      case 14:
         return "INSERT OR REPLACE INTO `TPASecrets` (`appId`,`nextId`,`groupId`,`appName`,`appLogo`,`durations`,`label`,`appSecret`,`cloudSync`,`zuid`,`index`,`iconPath`,`digits`,`algorithm`,`isAddedToWidget`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 15:
         return "INSERT OR REPLACE INTO `TimeZone` (`DISPLAY_NAME`,`GMT_TIME_STAMP`,`ID`,`OFFSET`) VALUES (?,?,?,?)";
      // The fallback for every kind outside 0 to 15, matching the default branch in bind.
      default:
         return "INSERT OR REPLACE INTO `UserConfig` (`zuid`,`passphrase`,`enc_salt`,`rec_salt`,`private_key`,`public_key`,`passphraseEnabledTime`,`aesProperties`,`logsEnabled`,`fcmToken`,`newFcmToken`,`syncTime`,`ssoEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }
}
