package app.login;

/*
 * First-commit lines that were taken out of DcMigrationCallback with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DcMigrationCallback.java, first-commit line 30
import com.zoho.accounts.lannovo.v2.database.AccountDbTask;
// DcMigrationCallback.java, first-commit lines 32-42
import com.zoho.accounts.lannovo.v2.database.AppSecretDao;
import com.zoho.accounts.lannovo.v2.database.DatabaseHolder;
import com.zoho.accounts.lannovo.v2.database.DatabaseQueryFunction;
import com.zoho.accounts.lannovo.v2.database.DatabaseQueryTask;
import com.zoho.accounts.lannovo.v2.database.DaoHolderNine;
import com.zoho.accounts.lannovo.v2.database.DaoHolderSeven;
import com.zoho.accounts.lannovo.v2.database.DaoHolderSix;
import com.zoho.accounts.lannovo.v2.database.ExternalAuthenticatorDao;
import com.zoho.accounts.lannovo.v2.database.GroupHolder;
import com.zoho.accounts.lannovo.v2.database.GroupModifiedDao;
import com.zoho.accounts.lannovo.v2.database.ModifiedTimeDao;
// DcMigrationCallback.java, first-commit lines 44-47
import com.zoho.accounts.lannovo.v2.database.SessionRepository;
import com.zoho.accounts.lannovo.v2.database.TpaModifiedDao;
import com.zoho.accounts.lannovo.v2.database.UserDao;
import com.zoho.accounts.lannovo.v2.database.WatchAuthenticatorDaos;
