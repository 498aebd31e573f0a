package com.zoho.sdk.vault.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.zoho.sdk.vault.db.AccessRequest;
import com.zoho.sdk.vault.db.User;
import com.zoho.sdk.vault.model.AccessRequestDetails;
import com.zoho.sdk.vault.model.AccessRequestParams;
import com.zoho.sdk.vault.model.OperationDetail;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SecretUserSharingBody;
import com.zoho.sdk.vault.model.SharingDetail;
import com.zoho.sdk.vault.model.SharingLevel;
import com.zoho.sdk.vault.model.UpdatedSecretDetails;
import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.util.VaultUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.ScriptedWebView;
import standin.VaultServer;
import vault.ui.VaultUser;

/**
 * Sharing and access control, through the vault SDK's server client (no screen of the app calls
 * them): the user shares a secret with a colleague and with a user group, and the sharing reads back; the
 * user asks for access to an access-controlled secret, the organisation's administrator approves the
 * request, and a second answer to it is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class VaultSharingTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void sharesASecretAndApprovesAnAccessRequest() throws Exception {
        // After sign-up and unlock, only the SDK's vaultApi is used; the seeded data is reached
        // through it.
        VaultApi api = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!").vaultApi;
        long secret = servers.vault.putSecret(VaultUser.webLogin("Payroll"));
        long bob = servers.vault.putUser("bob", "bob@example.com");
        long carol = servers.vault.putUser("carol", "carol@example.com");
        long finance = servers.vault.putUserGroup("Finance");

        // Bob may view it, the Finance group modify it; carol stays out.
        UpdatedSecretDetails updated = details(api.setSecretToUserSharing(share(secret, "viewusers", bob)));
        // The answer to the user grant lists the updated secret first, and its shareable flag must
        // be set.
        assertTrue(updated.getUpdatedSecrets().get(0).isShareableValue());
        // share() matches only "viewusers", so "modifyusers" lands in the modify list and the
        // group gets modify rights.
        details(api.setSecretToUserGroupSharing(share(secret, "modifyusers", finance)));
        SharingDetail<User> users = details(api.getSecretToUserSharing(secret));
        assertEquals(List.of("bob"), names(users.getViewUsers()));
        assertEquals(SharingLevel.S2U_VIEW, users.getViewUsers().get(0).getSharingLevel());
        // The third user, who was granted nothing, must appear among the unshared users rather
        // than be absent.
        assertEquals(List.of("carol"), names(users.getUnSharedUsers()));
        SharingDetail<User> groups = details(api.getSecretToUserGroupSharing(secret));
        assertEquals(List.of("Finance"), names(groups.getModifyUsers()));
        assertEquals(SharingLevel.S2UG_MODIFY, groups.getModifyUsers().get(0).getSharingLevel());
        assertTrue(servers.vault.calls.contains("PUT /api/rest/json/v1/sharing/secret/users/bulkshare"));

        // An access request, pending until the administrator approves it.
        String reason = VaultUtils.buildGson().toJson(new AccessRequestParams("Quarter close", false, null));
        // The reason goes out as the JSON text Gson makes of AccessRequestParams. The pending
        // status shows that nothing has approved it yet.
        OperationDetail requested = details(api.requestAccess(secret, reason));
        assertEquals(RequestStatus.PENDING, requested.getRequestStatus());
        List<AccessRequest> pending = details(api.getAccessRequestsForApproval(true, 0, 10, null, RequestStatus.PENDING.getCode()));
        // Exactly one request may match the pending filter, so the id read below is unambiguous.
        assertEquals(1, pending.size());
        long request = pending.get(0).getRequestId();
        // The cast unboxes the answer's id, so the long overload of assertEquals compares two
        // numbers.
        assertEquals((long) requested.getRequestId(), request);
        // The approval note is passed as raw JSON text, the same form as the request's reason.
        assertEquals(RequestStatus.APPROVED, details(api.approvePendingAccessRequest(request, "{\"reason\":\"ok\"}")).getRequestStatus());
        AccessRequestDetails approved = details(api.getAccessRequestDetails(request));
        assertEquals(RequestStatus.APPROVED, approved.getStatus());
        // The details, fetched afresh, must carry what the request sent: its reason and the
        // secret's id.
        assertEquals("Quarter close", approved.getReason());
        assertEquals(secret, approved.getSecretId());
        assertEquals(VaultServer.APPROVED, servers.vault.accessRequestStatus(request));
        // The request was answered: rejecting it now is refused, and it stays approved.
        ApiResponse<?> again = answer(api.rejectPendingAccessRequest(request, "{\"reason\":\"late\"}"));
        // answer() is used rather than details(), because an error is expected here and details
        // would fail its success assertion.
        assertTrue(String.valueOf(again), again instanceof ApiErrorResponse);
        assertEquals(VaultServer.APPROVED, servers.vault.accessRequestStatus(request));
    }

    /**
     * Builds a body for one principal at one level. Any level string other than "viewusers",
     * whether misspelt or not, grants modify. The secret id is sent as a string.
     */
    private static SecretUserSharingBody share(long secret, String level, long principal) {
        SharingDetail<Long> detail = new SharingDetail<>();
        List<Long> principals = List.of(principal);
        switch (level) {
            case "viewusers" -> detail.setViewUsers(principals);
            default -> detail.setModifyUsers(principals);
        }
        // List.of is immutable, so its content is copied into an ArrayList before it goes into the
        // body.
        return new SecretUserSharingBody(new ArrayList<>(List.of(String.valueOf(secret))), detail, true);
    }

    /**
     * Keeps the given order and any duplicates, so the single-element comparisons above also fail
     * if a principal appears twice.
     */
    private static List<String> names(List<User> users) {
        List<String> names = new ArrayList<>();
        for (User user : users) {
            names.add(user.getName());
        }
        return names;
    }

    /** The details of the call's answer, as its callback gets them. */
    private static <T> T details(Call<VaultResponse<T>> call) throws InterruptedException {
        // Holds either the Response or the Throwable, so the wait ends on failure too and the
        // assertion prints the error.
        AtomicReference<Object> outcome = new AtomicReference<>();
        call.enqueue(new Callback<VaultResponse<T>>() {
            @Override
            public void onResponse(Call<VaultResponse<T>> call, Response<VaultResponse<T>> response) {
                outcome.set(response);
            }

            @Override
            public void onFailure(Call<VaultResponse<T>> call, Throwable error) {
                outcome.set(error);
            }
        });
        VaultUser.waitFor(() -> outcome.get() != null);
        // A Throwable from onFailure fails here, with its text as the message.
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof Response);
        VaultResponse<T> body = ((Response<VaultResponse<T>>) outcome.get()).body();
        // The operation's result status must be true; otherwise the body's text becomes the
        // failure message.
        assertTrue(String.valueOf(body), body.getOperation().getResult().getStatus());
        return body.getOperation().getDetails();
    }

    /** The details of a successful answer that comes as live data. */
    @SuppressWarnings("unchecked")
    private static <T> T details(LiveData<ApiResponse<VaultResponse<T>>> live) throws InterruptedException {
        // Any ApiErrorResponse fails the assertion below, with its text shown.
        ApiResponse<?> response = answer(live);
        assertTrue(String.valueOf(response), response instanceof ApiSuccessResponse);
        Object data = ((ApiSuccessResponse<?>) response).getData();
        // Some endpoints deliver the details directly rather than inside a VaultResponse, and
        // either shape is returned unchecked as T.
        return data instanceof VaultResponse ? ((VaultResponse<T>) data).getOperation().getDetails() : (T) data;
    }

    private static ApiResponse<?> answer(LiveData<? extends ApiResponse<?>> live) throws InterruptedException {
        AtomicReference<ApiResponse<?>> outcome = new AtomicReference<>();
        // observeForever needs no lifecycle owner. The observer is never removed, so only the
        // first value set is returned to the caller.
        live.observeForever(outcome::set);
        VaultUser.waitFor(() -> outcome.get() != null);
        return outcome.get();
    }
}
