/*
 * Builds a new-ticket form from the field layout that the view model returns for a department,
 * then submits it as JSON. The lifecycle order matters: onCreate fills the visible-field lists and
 * the HTML escape table, onCreateView binds the views and theme colors, and onActivityCreated
 * creates the view model and starts the chain of departments, then products, then ticket fields.
 * createViews then adds one child per shown field to ticketValuesLayout, and each child carries
 * its field id as a tag. Attachments from the file chooser, the camera or a configured logs file
 * upload at once and are tracked by index in two maps plus a pending counter. Sending walks the
 * generated children, checks them against ticketFieldsMap, posts the ticket and finishes the
 * activity when the server answers.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskDepartment;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskProductResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskLabelTextSpinner;
import com.zoho.deskportalsdk.android.util.DeskMultiSelectSpinner;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;
import com.zoho.deskportalsdk.android.viewmodel.DeskNewTicketViewModel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeskNewTicketFragment extends DeskBaseFragment {
    /**
     * Placeholder entry shown by picklists and multiselects for no value. createNewTicket sends it
     * as an empty value and counts it as unset when checking mandatory fields.
     */
    private static final String PICK_LIST_NONE_CHECK = "-None-";
    private DeskNewTicketViewModel newTicketViewModel;
    /**
     * Request codes for startActivityForResult. onActivityResult uses them to tell the file
     * chooser result from the camera result.
     */
    private static final int FILE_CHOOSE_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Set once createViews has run for the current department, and cleared when another department
     * is chosen. It stops a fields observer that emits again from building the form a second time.
     */
    private boolean created;
    /**
     * Department whose fields are shown; createNewTicket sends it as departmentId.
     */
    private long mCurrentDepartmentId;
    /**
     * Permission request codes. Code 1 serves both the file chooser and the camera storage prompt,
     * and isCameraOption records which of them asked.
     */
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL = 1;
    private static final int PERMISSIONS_CAMERA = 2;
    private View mRootView;
    /**
     * Attachments keyed by their upload index. tobeUploadedIds holds uploads still in flight and
     * uploadedIds holds those the server returned. On success an entry moves from the first map to
     * the second, and only uploadedIds becomes the uploads list when sending.
     */
    private HashMap<Integer, DeskAttachment> uploadedIds = new HashMap<>();
    private HashMap<Integer, DeskAttachment> tobeUploadedIds = new HashMap<>();
    private ArrayList<DeskDepartment> departmentsList = new ArrayList<>();
    private ArrayList<DeskProductResponse> productList = new ArrayList<>();
    private ArrayList<String> productNames = new ArrayList<>();
    private boolean isSendPressed = false;
    /**
     * Number of uploads still in flight. checkAndAddAttachments increments it, and a success, a
     * failure or the removal of a pending row decrements it. sendTicket refuses to send until it
     * is back to zero.
     */
    private int attachmentsCount = 0;
    /**
     * Counts upload observer results, whether successful or failed.
     */
    private int uploadAttachmentIndex = 0;
    /**
     * Next index handed to a new attachment. It keys both maps, tags the attachment row and is
     * passed to the upload so the result can be matched back. It only grows, so an index is not
     * reused while the fragment lives.
     */
    private int tobeUploadAttachmentIndex = 0;
    /**
     * intHTMLParse fills the pattern and the replacement table, and parseDescription uses them to
     * escape the description text.
     */
    private Pattern patternHTML = null;
    private Map<String, String> codeKeys = new HashMap<>();
    /**
     * True once the form for the current department is built. While it is false, the send and
     * attach menu items stay hidden.
     */
    private boolean isLoaded = false;
    /**
     * MediaStore entry created before the camera is launched. The photo is read from it on
     * success, and it is deleted on cancel or when no camera app is found.
     */
    Uri camUri;
    /**
     * Set on the first attempt to attach the logs file, so later onResume calls do not attach it
     * again.
     */
    private boolean isLogsFileAttached=false;
    /**
     * Tells onRequestPermissionsResult whether the storage prompt came from the camera action
     * (true) or the file chooser (false).
     */
    private boolean isCameraOption = false;

    /**
     * Pixel sizes and theme-dependent mandatory-field color and style, set in onCreateView and
     * reused by every generated field view.
     */
    private int margin;
    private int mandatoryFieldColor;
    private int mandatoryFieldStyle;
    /**
     * Holds the details of each ticket field, keyed by the field id: field name, custom field flag,
     * mandatory flag, type, default value and read-only flag.
     */
    HashMap<Long, HashMap> ticketFieldsMap;
    /**
     * Names of standard fields that may be shown, one list for signed-in users and one for guests,
     * built in initFields. Custom fields are shown whatever these lists contain.
     */
    ArrayList<String> unauthenticatedFields, authenticatedFields;

    private LinearLayout ticketValuesLayout;
    private DeskLabelTextSpinner departmentsSpinner;
    private View progressBar;
    /**
     * Height of single-line inputs, 50dp in pixels; description inputs use 60dp instead.
     */
    private int height;
    private ScrollView fieldsContainerScroll;

    public DeskNewTicketFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFields();
        intHTMLParse();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sizes are converted from dp here, so rows and margins scale with screen density.
        height = DeskUtil.dpToPx(getActivity(), 50);
        margin = DeskUtil.dpToPx(getActivity(), 10);
        mRootView = inflater.inflate(R.layout.fragment_desk_new_ticket, container, false);
        mErrorLayout=mRootView.findViewById(R.id.new_ticket_error);
        fieldsContainerScroll = (ScrollView) mRootView.findViewById(R.id.createTicketScrollView);
        // The form stays hidden until departments or fields load without an error.
        fieldsContainerScroll.setVisibility(View.GONE);
        ticketValuesLayout = (LinearLayout) mRootView.findViewById(R.id.deskTicketValuesLayout);
        departmentsSpinner = mRootView.findViewById(R.id.departments_spinner);
        // Vertical padding matches the margin used for generated fields, so the department picker
        // lines up with them.
        departmentsSpinner.setPadding(0, margin, 0, margin);
        departmentsSpinner.setLabelText("Department");
        progressBar = mRootView.findViewById(R.id.createTicketProgressBar);
        setHasOptionsMenu(true);

        //Initialize mandatory field color and style based on theme
        mandatoryFieldColor = getResources().getColor(R.color.desk_mandatory_field_color_light);
        // Light-theme values are the default; the dark-theme check below overrides both together,
        // so color and style always match.
        mandatoryFieldStyle = R.style.desk_mandatory_text_style_light;
        if (DeskUtil.isDarkTheme(getContext())) {
            mandatoryFieldColor = getResources().getColor(R.color.desk_mandatory_field_color_dark);
            mandatoryFieldStyle = R.style.desk_mandatory_text_style_dark;
        }
        return mRootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu items for use in the action bar
        inflater.inflate(R.menu.desk_newticket_menu, menu);
        // < Api 21, icons in ActionBar are tinted programmatically
        MenuItem send = menu.findItem(R.id.desk_send_newticket);
        MenuItem attach = menu.findItem(R.id.attach);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            // Resolves textColorPrimaryInverse from the current theme, with 0 as the fallback
            // color. The array is recycled only after both icons have been tinted.
            TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.textColorPrimaryInverse});

            attach.setIcon(DrawableHelper.
                    withContext(getContext())
                    .withColor(typedArray.getColor(0, 0))
                    .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_attach_file_black_24dp))
                    .tint()
                    .get());
            send.setIcon(DrawableHelper
                    .withContext(getContext())
                    .withColor(typedArray.getColor(0, 0))
                    .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_send))
                    .tint()
                    .get());
            typedArray.recycle();

        }
        // Hides send and attach while the form loads and after a send has started, so a ticket
        // cannot be sent from an empty form or sent twice. The supportInvalidateOptionsMenu calls
        // elsewhere re-run this method whenever either flag changes.
        if (isSendPressed || !isLoaded) {
            send.setVisible(false);
            attach.setVisible(false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The camera item is hidden only when the device reports neither a rear camera nor any
        // camera. isAdded guards getActivity, which returns null once the fragment is detached.
        if(isAdded() && !getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) && !getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)){
            menu.findItem(R.id.open_camera).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The attach and camera branches consume the click. The send branch starts sending and
        // then returns the superclass result.
        if (item.getItemId() == R.id.desk_ticket_attach_newfiles) {
            openFileChooser(item);
            return true;
        } else if (item.getItemId() == R.id.desk_send_newticket) {
            sendTicket(item);
        } else if (item.getItemId() == R.id.open_camera) {
            openCameraIntent();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Opens the system picker for any file type. Storage permission is checked first: without it,
     * the prompt is shown and onRequestPermissionsResult calls this method again once permission
     * is granted.
     */
    public void openFileChooser(MenuItem item) {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Marks the pending prompt as coming from the file chooser, so a grant reopens the
            // chooser and not the camera.
            isCameraOption = false;
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_READ_EXTERNAL);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // From API 18 the user may pick several files. They come back as ClipData, which
                // GetAttachmentDataTask walks item by item.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(intent, FILE_CHOOSE_REQUEST);
        }
    }

    public void sendTicket(MenuItem item) {
        // Sending is blocked while any upload is pending. Only attachments already in uploadedIds
        // go into the request, turned into a list by the utility class.
        if (attachmentsCount == 0) {
            LinearLayout scrollLL = mRootView.findViewById(R.id.deskTicketValuesLayout);
            View progressBar = mRootView.findViewById(R.id.createTicketProgressBar);
            // Scrolls back to the top of the form before validation marks any errors.
            fieldsContainerScroll.fullScroll(View.FOCUS_UP);
            createNewTicket(mCurrentDepartmentId, scrollLL, DeskUtil.getInstance(getContext().getApplicationContext()).getAttachmentsListToSend(uploadedIds), progressBar);
        } else {
            Toast.makeText(getActivity(), R.string.desk_library_msg_attachment_uploading, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // A grant resumes the action that asked for it: code 1 reopens the camera or the file
        // chooser depending on isCameraOption, and the camera code reopens the camera. A denial,
        // or an empty result array as on a cancelled prompt, does nothing.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_EXTERNAL: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isCameraOption)
                        openCameraIntent();
                    else
                        openFileChooser(null);
                }
            }
            break;
            case PERMISSIONS_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraIntent();
                }
            }
            break;
        }
    }

    /**
     * Formats a byte count with 1024-based units and at most one decimal. For example, 1536 gives
     * digitGroups 1, and 1536 / 1024 = 1.5 prints as "1.5 kB"; 500 gives digitGroups 0 and prints
     * as "500 B".
     */
    private String readableFileSize(long size) {
        // Zero or negative sizes return "0" before the logarithm, which is undefined for them.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // The integer part of log base 1024 picks the unit. For 3,000,000 bytes it is 2.15, so the
        // unit is MB and the value is 2.9.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must be initialized with the repository before initFetch asks it for
        // data.
        DeskBaseRepository deskBaseRepository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        newTicketViewModel = new ViewModelProvider(this).get(DeskNewTicketViewModel.class);
        newTicketViewModel.init(deskBaseRepository);
        initFetch();
    }

    /**
     * Starts loading the form. It goes straight to one department's fields when a department id is
     * stored or the server lists only one department; otherwise it fills the department spinner
     * and waits for a choice. retry calls it again after an error.
     */
    private void initFetch(){

        DeskFileHandler deskFileHandler = DeskFileHandler.getInstance(getContext());
        // A department id stored by the file handler skips the department list entirely.
        if(!TextUtils.isEmpty(deskFileHandler.getDepartmentId())){
            handleSingledDept(Long.valueOf(deskFileHandler.getDepartmentId()));
        }else {
            newTicketViewModel.getDepartmentsList().observe(this, new Observer<DeskModelWrapper<ArrayList<DeskDepartment>>>() {
                @Override
                public void onChanged(DeskModelWrapper<ArrayList<DeskDepartment>> wrapper) {
                    // Picks the department-failure message for the base class before handleError
                    // runs.
                    serverMsgResource = R.string.desk_library_msg_department_failed;
                    if (wrapper.getErrorModel() != null) {
                        progressBar.setVisibility(View.GONE);
                        handleError(wrapper.getErrorModel(),false);
                        fieldsContainerScroll.setVisibility(View.GONE);

                    } else {
                        fieldsContainerScroll.setVisibility(View.VISIBLE);
                        departmentsList.clear();
                        departmentsList.addAll(wrapper.getData());
                        // With exactly one department, the spinner is hidden and its fields load
                        // at once, as with a stored id.
                        if(departmentsList.size()==1){
                            handleSingledDept(departmentsList.get(0).getId());
                        }else {
                            // Spinner positions follow departmentsList order, so a chosen position
                            // indexes straight into departmentsList.
                            ArrayList<String> departmentsStringList = new ArrayList<>();
                            for (int i = 0; i < departmentsList.size(); i++) {
                                departmentsStringList.add(departmentsList.get(i).getName());
                            }
                            departmentsSpinner.setItemsArray(departmentsStringList);
                            departmentsSpinner.setOnItemChosenListener(new DeskLabelTextSpinner.OnItemChosenListener() {
                                @Override
                                public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                                    // Clearing created and isLoaded and removing the old views
                                    // lets the next fields result rebuild the form. Invalidating
                                    // the menu hides send and attach in the meantime.
                                    created = false;
                                    ticketValuesLayout.removeAllViews();
                                    progressBar.setVisibility(View.VISIBLE);
                                    isLoaded = false;
                                    getActivity().supportInvalidateOptionsMenu();
                                    mCurrentDepartmentId = departmentsList.get(position).getId();
                                    fetchTicketsFields(departmentsList.get(position).getId());

                                }

                                @Override
                                public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

                                }
                            });
                        }

                    }
                }
            });
        }
    }


    /**
     * Loads the department's products first and then its ticket fields. The fields observer is
     * registered inside the products callback, so productList is filled before createViews builds
     * the product spinner.
     */
    private void fetchTicketsFields(long departmentId) {

        newTicketViewModel.getProductsList(departmentId).observe(this, new Observer<ArrayList<DeskProductResponse>>() {
            @Override
            public void onChanged(ArrayList<DeskProductResponse> productResponseArrayList) {
                productList.clear();
                // A null or empty result leaves productList empty, and createViews then hides the
                // product spinner.
                if (productResponseArrayList != null && !productResponseArrayList.isEmpty()) {
                    productList.addAll(productResponseArrayList);
                }
                newTicketViewModel.getTicketsFieldsList(departmentId).observe(DeskNewTicketFragment.this, new Observer<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<ArrayList<DeskTicketFieldResponse>> wrapper) {
                        if (wrapper.getErrorModel() != null) {
                            progressBar.setVisibility(View.GONE);
                            handleError(wrapper.getErrorModel(),false);
                            fieldsContainerScroll.setVisibility(View.GONE);
                        } else {
                            // Builds the views only once per department load, even if the fields
                            // data is delivered again. The menu is refreshed afterwards so send
                            // and attach appear.
                            if (!created) {
                                created = true;
                                createViews(getActivity(), wrapper.getData(), departmentId);
                                isLoaded = true;
                                getActivity().supportInvalidateOptionsMenu();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Rebuilds ticketFieldsMap and adds one input per shown field to ticketValuesLayout, in server
     * order. The view type follows the field: the product spinner for productId, picklists,
     * multiselects, checkboxes for Boolean, and text inputs for the rest, with date and datetime
     * pickers. Each added view is tagged with the field id as a Long, which createNewTicket needs
     * in order to look the field up again.
     */
    private void createViews(Activity con, ArrayList<DeskTicketFieldResponse> ticketsResponseList, long mDepartmentId) {
        ticketFieldsMap = new HashMap<>();

        String fieldname;
        boolean isReadonly;
        boolean required;
        LinearLayout.LayoutParams MainParams;


        List fields;

        // The sign-in state picks which list of standard field names may be shown.
        boolean isUserSignedIn = ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn();
        if (isUserSignedIn) {
            fields = Collections.unmodifiableList(authenticatedFields);
        } else {
            fields = Collections.unmodifiableList(unauthenticatedFields);
        }

        boolean customfield;
        int padding = DeskUtil.dpToPx(con, 60);

        ArrayList<String> departNameForSpin = new ArrayList<>();
        for (int i = 0; i < departmentsList.size(); i++) {
            DeskDepartment dept = departmentsList.get(i);
            if (dept.getPortalName() != null && !dept.getPortalName().equals("")) {
                departNameForSpin.add(dept.getPortalName());
            } else {
                departNameForSpin.add(dept.getName());
            }
        }

        // One product spinner is created per build and added only if a productId field is shown.
        DeskLabelTextSpinner deskSpinner = new DeskLabelTextSpinner(con);
        ticketValuesLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < ticketsResponseList.size(); i++) {

            DeskTicketFieldResponse ticketsResponseFieldsPojo = ticketsResponseList.get(i);
            HashMap<String, Object> fieldInfo = new HashMap<>();
            fieldInfo.put("fieldName", ticketsResponseFieldsPojo.getName());
            fieldInfo.put("customField", ticketsResponseFieldsPojo.isCustomField());
            fieldInfo.put("isMandatory", ticketsResponseFieldsPojo.isMandatory());
            fieldInfo.put("type", ticketsResponseFieldsPojo.getType());
            fieldInfo.put("defaultValue", ticketsResponseFieldsPojo.getDefaultValue());
            fieldInfo.put("isReadOnly", ticketsResponseFieldsPojo.isReadOnly());
            // Every field returned is recorded here, including hidden ones, but createNewTicket
            // only looks up the ids of views that were added.
            ticketFieldsMap.put(ticketsResponseFieldsPojo.getId(), fieldInfo);

            fieldname = ticketsResponseFieldsPojo.getName();



            // CHECKS FOR MANDATORY FIELDS AND FIELD PERMISSIONS
            customfield = ticketsResponseFieldsPojo.isCustomField();
            // Custom fields are never hidden. A standard field is hidden when its name is missing
            // from the list for the current sign-in state. For example, email and contactName show
            // for guests but not for signed-in users.
            boolean hidden = (customfield) ? false : !fields.contains(ticketsResponseFieldsPojo.getName());
            isReadonly = ticketsResponseFieldsPojo.isReadOnly();
            required = ticketsResponseFieldsPojo.isMandatory();

            // departmentId is left out because the department is picked separately and sent from
            // mCurrentDepartmentId.
            if (fieldname != null && !fieldname.equals("") && !hidden && !fieldname.equals("departmentId")) {


                // Description gets the taller 60dp row; every other text field gets the 50dp
                // height.
                MainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        fieldname.equals("description") ? padding : height);
                MainParams.setMargins(0, margin, 0, margin);
                if (fieldname.equals("productId")) {

                    // Names follow productList order, so getProductId can map the chosen name back
                    // to its id.
                    productNames = new ArrayList<>();
                    for (int k = 0; k < productList.size(); k++) {
                        productNames.add(productList.get(k).getProductName());
                    }
                    if (required) {
                        deskSpinner.setLabelColor(mandatoryFieldColor);
                    }

                    deskSpinner.setItemsArray(productNames);
                    // With no products, the spinner is hidden but still added and tagged. Its
                    // selected item is then null, so createNewTicket reads an empty value and
                    // leaves productId out.
                    if (productList.size() == 0) {
                        deskSpinner.setVisibility(View.GONE);

                    } else {
                        deskSpinner.setVisibility(View.VISIBLE);
                    }

                    deskSpinner.setPadding(0, margin, 0, margin);

                    deskSpinner.setLabelText(ticketsResponseFieldsPojo.getDisplayLabel());
                    deskSpinner.setItemsArray(productNames);

                    deskSpinner.setTag(Long.valueOf(ticketsResponseList.get(i).getId()));
                    if (isReadonly) {
                        deskSpinner.getSpinner().setEnabled(false);
                    }
                    ticketValuesLayout.addView(deskSpinner);
                } else if (ticketsResponseFieldsPojo.getType().equals("Picklist")) {
                    View pickList = createPickList(con, ticketsResponseFieldsPojo, ticketValuesLayout, isReadonly, required);
                    ticketValuesLayout.addView(pickList);


                } else if (ticketsResponseFieldsPojo.getType().equalsIgnoreCase("Multiselect")) {

                    LinearLayout multiln = createMultiSelect(ticketsResponseFieldsPojo.getAllowedValues(), con, ticketsResponseFieldsPojo, isReadonly, required);
                    multiln.setTag(Long.valueOf(ticketsResponseList.get(i).getId()));
                    ticketValuesLayout.addView(multiln);
                } else if (ticketsResponseFieldsPojo.getType().equalsIgnoreCase("Boolean")) {

                    LayoutInflater mInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The inflated row holds the checkbox and an error text that starts hidden;
                    // both are found by id again in createNewTicket.
                    LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.desk_check_right_checkbox, null);
                    AppCompatCheckBox cb = layout.findViewById(R.id.cbox);
                    if (required) {
                        cb.setTextColor(mandatoryFieldColor);
                    }
                    TextView cBoxError = layout.findViewById(R.id.cbox_error);
                    cBoxError.setText(getString(R.string.desk_library_newticket_field_error, ticketsResponseFieldsPojo.getDisplayLabel()));
                    cb.setPadding(0, margin, 0, margin);
                    cb.setText(ticketsResponseFieldsPojo.getDisplayLabel());

                    layout.setTag(Long.valueOf(ticketsResponseList.get(i).getId()));
                    // The box starts checked only when the default value is the string "true".
                    if (ticketsResponseFieldsPojo.getDefaultValue().equals("true")) {
                        cb.setChecked(true);
                    }
                    // Unchecking a mandatory box shows the error text, and checking it hides the
                    // error again.
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            cBoxError.setVisibility(View.GONE);
                            if (!isChecked && ticketsResponseFieldsPojo.isMandatory()) {
                                cBoxError.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                    if (isReadonly) {
                        cb.setEnabled(false);
                    }

                    ticketValuesLayout.addView(layout);

                } else {
                    // All remaining types become a text input inside a TextInputLayout. The
                    // keyboard type follows the field type, and the hint shows the display label.
                    final TextInputLayout inputLayout = new TextInputLayout(con);
                    inputLayout.setFocusable(true);
                    inputLayout.setFocusableInTouchMode(true);
                    inputLayout.setHintTextAppearance(R.style.DeskTextInputLayout_Hint);

                    final AppCompatEditText editTextView = new AppCompatEditText(con);
                    // Mandatory fields get the mandatory hint style and color, so they stand out
                    // before any validation runs.
                    if (required) {
                        inputLayout.setHintTextAppearance(mandatoryFieldStyle);
                        editTextView.setHintTextColor(mandatoryFieldColor);
                    }

                    editTextView.setLayoutParams(MainParams);
                    editTextView.setGravity(Gravity.CENTER_VERTICAL);
                    editTextView.setPadding(DeskUtil.dpToPx(con,5), margin, margin, margin);
                    editTextView.setFocusableInTouchMode(true);
                    editTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // A field named email is made mandatory on the response object itself, so the
                    // focus listener below also treats it as required.
                    if ("email".equalsIgnoreCase(ticketsResponseFieldsPojo.getName())) {
                        editTextView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        ticketsResponseFieldsPojo.setMandatory(true);
                    } else if (ticketsResponseFieldsPojo.getType().equalsIgnoreCase("Email")) {
                        editTextView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        ticketsResponseFieldsPojo.setMandatory(ticketsResponseFieldsPojo.isMandatory());
                    } else if (ticketsResponseFieldsPojo.getType().equalsIgnoreCase("Phone") || ticketsResponseFieldsPojo.getType().equalsIgnoreCase("Number")) {
                        editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (ticketsResponseFieldsPojo.getType().equalsIgnoreCase("Decimal") || ticketsResponseFieldsPojo.getType().equalsIgnoreCase("Currency")) {
                        editTextView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else {
                        editTextView.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                    // A maximum length of 0 means no length filter is applied.
                    if (ticketsResponseFieldsPojo.getMaxLength() != 0)
                        editTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ticketsResponseFieldsPojo.getMaxLength())});
                    // Adding the views
                    inputLayout.setTag(Long.valueOf(ticketsResponseList.get(i).getId()));
                    editTextView.setHint(ticketsResponseFieldsPojo.getDisplayLabel());
                    // Datetime fields are filled only through the date and time dialogs; no
                    // quick-pick row is added.
                    if (ticketsResponseFieldsPojo.getType().equalsIgnoreCase("datetime")) {
                        setDateTimePicker(editTextView, con, ticketsResponseFieldsPojo.getType(), null, inputLayout);
                    }
                    // Validates when focus leaves the field. An empty mandatory field shows the
                    // required error. A mandatory email field, or an optional email field that is
                    // not empty, shows the email error when the text fails isValidEmail. Any other
                    // case clears the error.
                    editTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {

                            inputLayout.setErrorEnabled(false);
                            if (!hasFocus && ticketsResponseFieldsPojo.isMandatory() && TextUtils.isEmpty(editTextView.getText().toString().trim())) {
                                inputLayout.setError(con.getResources().getString(R.string.desk_library_newticket_field_error, ticketsResponseFieldsPojo.getDisplayLabel()));
                            } else if (!hasFocus && ticketsResponseFieldsPojo.isMandatory() && ticketsResponseFieldsPojo.getType().equalsIgnoreCase("email")) {
                                if (!isValidEmail(editTextView.getText().toString())) {
                                    inputLayout.setError(con.getResources().getString(R.string.desk_library_newticket_email_error));
                                }
                            } else if (!hasFocus && ticketsResponseFieldsPojo.getType().equalsIgnoreCase("email") && !TextUtils.isEmpty(editTextView.getText().toString().trim())) {
                                if (!isValidEmail(editTextView.getText().toString())) {
                                    inputLayout.setError(con.getResources().getString(R.string.desk_library_newticket_email_error));
                                }
                            } else {
                                inputLayout.setErrorEnabled(false);
                            }


                        }
                    });

                    inputLayout.addView(editTextView);
                    if (isReadonly) {
                        inputLayout.setEnabled(false);
                    }
                    // Reads back the validation listener set above and wraps it, so the keyboard
                    // is hidden on focus loss before validation runs.
                    View.OnFocusChangeListener l = inputLayout.getEditText().getOnFocusChangeListener();
                    inputLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                hideKeyboard(v);
                            }
                            l.onFocusChange(v, hasFocus);
                        }
                    });
                    ticketValuesLayout.addView(inputLayout);
                    // For date fields, a row of eight quick-pick days is added right after the
                    // input, tagged with the same field id. It is then linked to the picker, so
                    // picking a date in the dialog clears the quick picks.
                    if (ticketsResponseFieldsPojo.getType().equalsIgnoreCase("date")) {
                        View view = nearestDateView(con, ticketValuesLayout, ticketsResponseList.get(i).getId(), editTextView, isReadonly);
                        ticketValuesLayout.addView(view);
                        setDateTimePicker(editTextView, con, ticketsResponseFieldsPojo.getType(), view, inputLayout);


                    }
                }

            }
        }

        // The progress bar is hidden only after all field views are added.
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Makes the text field editable only through dialogs: a click opens a date picker, and for
     * datetime fields the time picker follows and appends the time. nearestView is the quick-pick
     * row of a date field, or null for datetime fields.
     */
    private void setDateTimePicker(final EditText editTextView, final Activity con, final String date, final View nearestView, final TextInputLayout inputLayout) {

        // TYPE_NULL and non-focusable stop the soft keyboard, so only the dialogs change the text.
        editTextView.setInputType(InputType.TYPE_NULL);
        editTextView.setFocusable(false);
        editTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, (date.equalsIgnoreCase("date")) ? AppCompatResources.getDrawable(con, R.drawable.desk_ic_date_range_black_24dp) : AppCompatResources.getDrawable(con, R.drawable.desk_ic_time_range_black_24dp), null);
        final Calendar calendar = Calendar.getInstance();
        // The date is written as day-month-year in the US locale, the same pattern createNewTicket
        // and the quick-pick row use.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                // The time follows the device setting. For example, 14:05 is written as "14:05" in
                // 24-hour mode and as "02:05 PM" otherwise.
                SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat sdf24 = DateFormat.is24HourFormat(getContext()) ? new SimpleDateFormat("HH:mm") : sdf12;
                // Only the hours and minutes of this Date are set and formatted; its day part is
                // not used.
                Date date = new Date();
                date.setHours(hourOfDay);
                date.setMinutes(minute);
                String times = editTextView.getText().toString();
                // Appends to the date the date listener has just written, giving "dd-MM-yyyy hh:mm
                // a" or "dd-MM-yyyy HH:mm". createNewTicket parses it with the matching pattern.
                editTextView.setText(times + " " + sdf24.format(date));
            }
        };
        // The dialog opens at the current time. Its 24-hour view flag is false whatever the device
        // setting.
        TimePickerDialog mTimePickerDialog = new TimePickerDialog(con, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        if (DeskUtil.isDarkTheme(getContext())) {
            mTimePickerDialog = new TimePickerDialog(con, AlertDialog.THEME_DEVICE_DEFAULT_DARK, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);

        }
        final TimePickerDialog mTimePickerDialogSetter = mTimePickerDialog;
        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                // For datetime, the time dialog opens right after the date is written, so the
                // field ends up holding both parts.
                if (date.equalsIgnoreCase("datetime")) {
                    editTextView.setText(dateFormatter.format(newDate.getTime()));
                    mTimePickerDialogSetter.show();
                } else {
                    editTextView.setText(dateFormatter.format(newDate.getTime()));
                    // Only date fields pass a quick-pick row. Clearing both groups stops a checked
                    // day from contradicting the picked date.
                    if (nearestView != null) {
                        RadioGroup grp1 = nearestView.findViewById(R.id.radioGroup1);
                        RadioGroup grp2 = nearestView.findViewById(R.id.radioGroup2);
                        grp1.clearCheck();
                        grp2.clearCheck();
                    }


                }

            }
        };
        // The date dialog opens on today's date.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(con, datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        if (DeskUtil.isDarkTheme(getContext())) {
            mDatePickerDialog = new DatePickerDialog(con, AlertDialog.THEME_DEVICE_DEFAULT_DARK, datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
        final DatePickerDialog mDatePickerDialogSetter = mDatePickerDialog;
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatePickerDialogSetter.show();
            }
        });


        // Clears the error as soon as the field has text, because a non-focusable field never
        // reaches the focus-loss check.
        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s)) {
                    inputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Builds the quick-pick row for a date field: two radio groups of four buttons for today and
     * the next seven days. Checking one writes that day into the text field as dd-MM-yyyy and
     * clears the other group, so at most one of the eight stays checked.
     */
    private View nearestDateView(Activity con, LinearLayout ticketValuesLayout, long id, final EditText editTextView, boolean isReadonly) {
        LayoutInflater inflator = con.getLayoutInflater();
        final View nearestDateView = inflator.inflate(R.layout.desk_new_ticket_date_selection, null);
        nearestDateView.setTag(Long.valueOf(id));
        String date;
        // Buttons show the day of month with a short weekday, while the value written uses the
        // same day-month-year pattern as the date picker.
        SimpleDateFormat dateFormatNeeded = new SimpleDateFormat("dd EEE");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        final RadioGroup grp1 = nearestDateView.findViewById(R.id.radioGroup1);
        final RadioGroup grp2 = nearestDateView.findViewById(R.id.radioGroup2);
        // Days 0 to 3 label the children of the first group and days 4 to 7 label the second
        // group's children at i - 4, so each group must hold four RadioButton children.
        for (int i = 0; i < 8; i++) {
            Calendar c2 = new GregorianCalendar();
            c2.add(Calendar.DATE, i); //number of days to add
            date = dateFormatNeeded.format(c2.getTime());
            if (i < 4) {
                ((RadioButton) grp1.getChildAt(i)).setText(date);
                if (isReadonly) {
                    ((RadioButton) grp1.getChildAt(i)).setEnabled(false);
                }
            } else {
                ((RadioButton) grp2.getChildAt(i - 4)).setText(date);
                if (isReadonly) {
                    ((RadioButton) grp2.getChildAt(i - 4)).setEnabled(false);
                }
            }
        }
        // clearCheck on the other group calls that group's listener with -1, which matches no
        // branch, so the date just written stays.
        grp1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                Calendar c3 = new GregorianCalendar();

                // Each button adds its own offset from today: dateOne adds 0, dateThree adds 2,
                // and dateEight adds 7 days.
                if (arg1 == R.id.dateOne) {
                    if (((RadioButton) nearestDateView.findViewById(R.id.dateOne)).isChecked()) {
                        c3.add(Calendar.DATE, 0);
                        String date = dateFormat.format(c3.getTime());
                        editTextView.setText(date);
                        grp2.clearCheck();
                    }
                } else if (arg1 == R.id.dateTwo) {
                    if (((RadioButton) nearestDateView.findViewById(R.id.dateTwo)).isChecked()) {
                        c3.add(Calendar.DATE, 1);
                        String date = dateFormat.format(c3.getTime());
                        editTextView.setText(date);
                        grp2.clearCheck();
                    }
                } else if (arg1 == R.id.dateThree) {
                    if (((RadioButton) nearestDateView.findViewById(R.id.dateThree)).isChecked()) {
                        c3.add(Calendar.DATE, 2);
                        String date = dateFormat.format(c3.getTime());
                        editTextView.setText(date);
                        grp2.clearCheck();
                    }
                } else if (arg1 == R.id.dateFour) {
                    if (((RadioButton) nearestDateView.findViewById(R.id.dateFour)).isChecked()) {
                        c3.add(Calendar.DATE, 3);
                        String date = dateFormat.format(c3.getTime());
                        editTextView.setText(date);
                        grp2.clearCheck();
                    }
                }
            }
        });
        grp2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                Calendar c3 = new GregorianCalendar();

                if (arg1 == R.id.dateFive) {
                    if (((RadioButton) nearestDateView.findViewById(R.id.dateFive)).isChecked()) {
                        c3.add(Calendar.DATE, 4);
                        String date = dateFormat.format(c3.getTime());
                        editTextView.setText(date);
                        grp1.clearCheck();
                    }
                } else if (arg1 == R.id.dateSix) {
                    if (((RadioButton) nearestDateView.findViewById(R.id.dateSix)).isChecked()) {
                        c3.add(Calendar.DATE, 5);
                        String date = dateFormat.format(c3.getTime());
                        editTextView.setText(date);
                        grp1.clearCheck();
                    }
                } else if (arg1 == R.id.dateSeven) {
                    if (((RadioButton) nearestDateView.findViewById(R.id.dateSeven)).isChecked()) {
                        c3.add(Calendar.DATE, 6);
                        String date = dateFormat.format(c3.getTime());
                        editTextView.setText(date);
                        grp1.clearCheck();
                    }
                } else if (arg1 == R.id.dateEight) {
                    if (((RadioButton) nearestDateView.findViewById(R.id.dateEight)).isChecked()) {
                        c3.add(Calendar.DATE, 7);
                        String date = dateFormat.format(c3.getTime());
                        editTextView.setText(date);
                        grp1.clearCheck();
                    }
                }
            }
        });
        // A disabled RadioGroup does not disable its children, which is why each button was also
        // disabled in the loop above.
        if (isReadonly) {
            grp1.setEnabled(false);
            grp2.setEnabled(false);
        }

        return nearestDateView;
    }


    /**
     * Inflates a labelled picklist with its allowed values. Choosing a value can replace the
     * choices of dependent picklists or multiselects, found in the form by their field ids. The
     * row is tagged with its field id and with a flag under picklist_is_value_set, which holds
     * back the -None- error until a choice has already been reported once.
     */
    private View createPickList(Activity con, DeskTicketFieldResponse ticketsResponseFieldsPojo, LinearLayout ticketValuesLayout, boolean isReadonly, boolean isRequired) {
        int padding = DeskUtil.dpToPx(con, 10);
        View spinnerLl = getLayoutInflater().inflate(R.layout.layout_pick_list_item, null);
        final DeskLabelTextSpinner spinner = spinnerLl.findViewById(R.id.picklist_spinner);
        if (isRequired) {
            spinner.setLabelColor(mandatoryFieldColor);
        }

        final TextView errorView = spinnerLl.findViewById(R.id.picklist_error);
        errorView.setText(getString(R.string.desk_library_newticket_field_error, ticketsResponseFieldsPojo.getDisplayLabel()));
        spinnerLl.setTag(Long.valueOf(ticketsResponseFieldsPojo.getId()));
        // The flag starts false and becomes true after the first reported choice. After that, a
        // mandatory field reset to -None- shows its error.
        spinnerLl.setTag(R.id.picklist_is_value_set, false);
        List<String> languagesList = ticketsResponseFieldsPojo.getAllowedValues();

        spinner.setLabelText(ticketsResponseFieldsPojo.getDisplayLabel());
        spinner.setItemsArray(languagesList);

        // Maps each value of this picklist to a map from dependent field id, as a string, to the
        // values that field may offer.
        final Map dependancymapping = ticketsResponseFieldsPojo.getDependancyMappingResponseMap();
        spinner.setOnItemChosenListener(new DeskLabelTextSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                errorView.setVisibility(View.GONE);
                if (dependancymapping.size() > 0) {

                    // A value with no mapping returns here, before the -None- check and before the
                    // flag is set.
                    Map datatypemap = (Map) dependancymapping.get(adapterView.getAdapter().getItem(position));
                    if (datatypemap == null) {
                        return;
                    }
                    for (Object key : datatypemap.keySet()) {
                        List dependantlist = (List) datatypemap.get(key.toString());
                        // The key is parsed to Long because views are tagged with Long ids; a
                        // string key would never match.
                        View view = ticketValuesLayout.findViewWithTag(Long.parseLong(key.toString()));
                        if (view instanceof LinearLayout) {
                            LinearLayout layout = ((LinearLayout) view);
                            View layoutView1 = layout.getChildAt(0);
                            View layoutView2 = layout.getChildAt(1);
                            // A dependent picklist row has its spinner as child 0, and a
                            // multiselect row has its spinner as child 1, behind the label.
                            if (layoutView1 instanceof DeskLabelTextSpinner) {

                                DeskLabelTextSpinner deskSpinner = (DeskLabelTextSpinner) layoutView1;
                                if (deskSpinner != null) {
                                    deskSpinner.setItemsArray(dependantlist);
                                }
                            } else if (layoutView2 instanceof DeskMultiSelectSpinner) {
                                DeskMultiSelectSpinner multiSelectSpinner = (DeskMultiSelectSpinner) layoutView2;
                                setMultiSpinnerAdapter(con, multiSelectSpinner, dependantlist);
                            }
                        }

                    }

                }
                // Shows the required error only for a mandatory field, and only after an earlier
                // choice has been reported.
                if (PICK_LIST_NONE_CHECK.equals(spinner.getSpinner().getSelectedItem().toString())) {
                    if (ticketsResponseFieldsPojo.isMandatory() && (boolean) spinnerLl.getTag(R.id.picklist_is_value_set)) {
                        spinner.setErrorEnabled(true);
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
                spinnerLl.setTag(R.id.picklist_is_value_set, true);
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

            }
        });
        // The default is selected only when it is one of the allowed values; otherwise the spinner
        // keeps its first item.
        if (!TextUtils.isEmpty(ticketsResponseFieldsPojo.getDefaultValue()) && languagesList.indexOf(ticketsResponseFieldsPojo.getDefaultValue()) != -1) {
            spinner.setSelection(languagesList.indexOf(ticketsResponseFieldsPojo.getDefaultValue()));
        }
        if (isReadonly) {
            spinner.getSpinner().setEnabled(false);
        }

        return spinnerLl;
    }

    /**
     * Gives the multiselect a fresh adapter holding the given values. createMultiSelect uses it
     * for the initial values, and dependent picklists use it to swap the choices.
     */
    private void setMultiSpinnerAdapter(Activity con, DeskMultiSelectSpinner multiSelectSpinner, List allowedList) {
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(con, R.layout.desk_spinner_dropdown_item);
        mAdapter.addAll(allowedList);
        multiSelectSpinner.setAdapter(mAdapter, false, new DeskMultiSelectSpinner.MultiSpinnerListener() {
            public void onItemsSelected(boolean[] selected) {
                StringBuilder selectedValue = new StringBuilder();
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        selectedValue.append(multiSelectSpinner.getAdapter().getItem(i));
                        selectedValue.append(" ");
                    }
                }

            }
        });
    }

    /**
     * Null is invalid. Anything else must fully match the platform's email address pattern.
     */
    public boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Builds a vertical multiselect row whose child order is fixed: label at 0, spinner at 1,
     * divider at 2, error text at 3. The text watcher below and createNewTicket both reach the
     * spinner and the divider by these positions, so they must not change.
     */
    private LinearLayout createMultiSelect(final List allowedValues, final Activity con, final DeskTicketFieldResponse ticketsResponseFieldsPojo, boolean isReadonly, boolean isRequired) {

        int margin = DeskUtil.dpToPx(con, 10);
        final LinearLayout spinnerLayout = new LinearLayout(con);
        LinearLayout.LayoutParams linParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spinnerLayout.setLayoutParams(linParam);
        spinnerLayout.setOrientation(LinearLayout.VERTICAL);
        spinnerLayout.setPadding(0, margin, 0, margin);

        TextView tv = new TextView(con);
        tv.setText(ticketsResponseFieldsPojo.getDisplayLabel());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        TextViewCompat.setTextAppearance(tv, R.style.MultiSpinnerTextTheme);

        if (isRequired) {
            // A mandatory field's label gets the mandatory color, as the other field types do.
            tv.setTextColor(mandatoryFieldColor);
        }
        spinnerLayout.addView(tv);

        final DeskMultiSelectSpinner multiSelectSpinner = new DeskMultiSelectSpinner(con, null, ticketsResponseFieldsPojo.getDisplayLabel());

        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        multiSelectSpinner.setLayoutParams(spinnerParam);

        setMultiSpinnerAdapter(con, multiSelectSpinner, allowedValues);
        multiSelectSpinner.setPadding(0, margin, 0, margin);

        // Only entries equal to the whole default string are preselected. For example, allowed
        // values A, B, C with default B give false, true, false.
        if (!TextUtils.isEmpty(ticketsResponseFieldsPojo.getDefaultValue())) {
            boolean[] selectedItems = new boolean[allowedValues.size()];
            for (int i = 0; i < allowedValues.size(); i++) {
                selectedItems[i] = allowedValues.get(i).equals(ticketsResponseFieldsPojo.getDefaultValue());
            }
            multiSelectSpinner.setSelected(selectedItems);
        }
        spinnerLayout.addView(multiSelectSpinner);
        multiSelectSpinner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change first resets the error and the divider color. They are set
                // again when a mandatory field is empty or shows -None-.
                spinnerLayout.findViewById(R.id.multiselect_error).setVisibility(View.GONE);
                spinnerLayout.getChildAt(2).setBackgroundColor(DeskUtil.getThemeColor(getContext(), R.attr.colorControlNormal, R.color.desk_light_theme_colorControlNormal));
                if (ticketsResponseFieldsPojo.isMandatory() && (TextUtils.isEmpty(s) || PICK_LIST_NONE_CHECK.equals(String.valueOf(s)))) {
                    spinnerLayout.findViewById(R.id.multiselect_error).setVisibility(View.VISIBLE);
                    spinnerLayout.getChildAt(2).setBackgroundColor(DeskUtil.getThemeColor(getContext(), R.attr.colorError, R.color.desk_widget_labelled_spinner_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The one-pixel divider uses the theme's colorControlNormal, and the watcher swaps it to
        // colorError on error.
        View mView = new View(con);
        mView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeskUtil.dpToPx(getContext(), 1)));
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = con.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorControlNormal});
        mView.setBackgroundColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        spinnerLayout.addView(mView);

        LinearLayout.LayoutParams errorParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errorParam.setMargins(0, DeskUtil.dpToPx(getContext(), 8), 0, 0);
        final TextView multiSelectErrorView = new TextView(con);
        multiSelectErrorView.setLayoutParams(errorParam);
        multiSelectErrorView.setId(R.id.multiselect_error);
        multiSelectErrorView.setVisibility(View.GONE);
        multiSelectErrorView.setText(getString(R.string.desk_library_newticket_field_error, ticketsResponseFieldsPojo.getDisplayLabel()));
        multiSelectErrorView.setTextColor(DeskUtil.getThemeColor(getContext(), R.attr.colorError, R.color.desk_widget_labelled_spinner_error));
        multiSelectErrorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        spinnerLayout.addView(multiSelectErrorView);

        if (isReadonly) {
            multiSelectSpinner.setEnabled(false);
        }
        return spinnerLayout;
    }

    /**
     * Walks every child of the form, reads its value by view kind, and marks any invalid fields.
     * Standard values go on the top-level JSON, custom ones under customFields, and uploaded
     * attachment ids under uploads. The request goes out only if every field passed; otherwise the
     * marked errors stay visible and nothing is sent.
     */
    private void createNewTicket(long mDepartmentID, LinearLayout ticketValuesLayout, List uploadsArr, View progressBar) {
        LinearLayout layout;
        String value;
        TextInputLayout inputLayout;
        JsonObject customObject;
        JsonObject ticketJsonObject = new JsonObject();
        // createViews never adds a departmentId field, so this value is not overwritten in the
        // loop.
        ticketJsonObject.addProperty("departmentId", String.valueOf(mDepartmentID));
        boolean isMandatory, isReadonly;
        String fieldname, type;
        customObject = new JsonObject();
        boolean isValid = true;

        for (int i = 0; i < ticketValuesLayout.getChildCount(); i++) {
            View childView = ticketValuesLayout.getChildAt(i);
            // Each child added by createViews carries its field id as a Long tag, which is the key
            // into ticketFieldsMap.
            Long tagValue = (Long) childView.getTag();

            Map fieldInfomap = ticketFieldsMap.get(tagValue);
            boolean isCustomField = (boolean) fieldInfomap.get("customField");
            isMandatory = (boolean) fieldInfomap.get("isMandatory");
            isReadonly = (boolean) fieldInfomap.get("isReadOnly");
            fieldname = (String) fieldInfomap.get("fieldName");
            type = (String) fieldInfomap.get("type");
            // Read-only fields that are not mandatory are skipped entirely and never sent.
            if (isMandatory || !isReadonly) {
                // A field named email is required here too, matching the flag set in createViews.
                if ("Email".equalsIgnoreCase(fieldname))
                    isMandatory = true;

                if (!"Picklist".equalsIgnoreCase(type)) {
                    // The only DeskLabelTextSpinner child is the product spinner; no selection
                    // gives an empty value.
                    if (childView instanceof DeskLabelTextSpinner) {
                        DeskLabelTextSpinner labelSpinner = ((DeskLabelTextSpinner) childView);
                        value = (labelSpinner.getSpinner().getSelectedItem() == null) ? "" : labelSpinner.getSpinner().getSelectedItem().toString();

                    } else if ("Boolean".equalsIgnoreCase(type)) {
                        CheckBox checkBox = (CheckBox) childView.findViewById(R.id.cbox);
                        value = "" + checkBox.isChecked();
                        if (!checkBox.isChecked() && isMandatory) {
                            childView.findViewById(R.id.cbox_error).setVisibility(View.VISIBLE);
                            isValid = false;
                        }
                    } else if (childView instanceof TextInputLayout) {
                        inputLayout = (TextInputLayout) childView;
                        if (type.equals("DateTime")) {
                            Date date = null;
                            // Parses the date and time text with the same 12- or 24-hour pattern
                            // that onTimeSet used to write it.
                            SimpleDateFormat iso8601Format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                            if (DateFormat.is24HourFormat(getContext())) {
                                iso8601Format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            }
                            try {
                                date = iso8601Format.parse(inputLayout.getEditText().getText().toString());
                                // Formats the time in GMT with a literal Z, so the local time is
                                // shifted by the device's offset. Text that fails to parse becomes
                                // empty and is then caught by the mandatory check.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                                value = sdf.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                value = "";
                            }

                        } else {
                            value = inputLayout.getEditText().getText().toString();
                        }
                        // The description is escaped before the emptiness check, which is
                        // unaffected because escaping never empties non-empty text.
                        if ("description".equals(fieldname)) {
                            value = parseDescription(value);
                        }
                        // The error message uses the input's hint, which is the field's display
                        // label.
                        if (isMandatory && TextUtils.isEmpty(value.trim())) {
                            inputLayout.setError(inputLayout.getResources().getString(R.string.desk_library_newticket_field_error, inputLayout.getHint()));
                            isValid = false;
                        } else if (!TextUtils.isEmpty(value) && "email".equalsIgnoreCase(type)) {
                            if (!isValidEmail(value)) {
                                isValid = false;
                                inputLayout.setError(inputLayout.getResources().getString(R.string.desk_library_newticket_email_error));
                            }
                        } else {
                            inputLayout.setErrorEnabled(false);
                        }
                    } else if (childView instanceof LinearLayout) {
                        layout = (LinearLayout) childView;
                        // Child 1 of a multiselect row is its spinner, and its text is the value.
                        // Child 2 is the divider turned to the error color.
                        value = ((DeskMultiSelectSpinner) layout.getChildAt(1)).getText().toString();
                        if (isMandatory && (TextUtils.isEmpty(value) || PICK_LIST_NONE_CHECK.equals(value))) {
                            layout.getChildAt(2).setBackgroundColor(DeskUtil.getThemeColor(getContext(), R.attr.colorError, R.color.desk_widget_labelled_spinner_error));
                            layout.findViewById(R.id.multiselect_error).setVisibility(View.VISIBLE);
                            isValid = false;
                        }
                    } else {
                        // Any other view kind gives an empty value, which is not sent.
                        value = "";
                    }
                } else {
                    // A picklist row is read through its inner spinner, and -None- counts as
                    // empty.
                    DeskLabelTextSpinner spinnerpicklist = childView.findViewById(R.id.picklist_spinner);
                    if (spinnerpicklist.getSpinner().getSelectedItem() == null) {
                        value = "";
                    } else {
                        value = spinnerpicklist.getSpinner().getSelectedItem().toString();
                        if (PICK_LIST_NONE_CHECK.equals(value)) {
                            value = "";
                        }
                        if (isMandatory && TextUtils.isEmpty(value)) {
                            childView.findViewById(R.id.picklist_error).setVisibility(View.VISIBLE);
                            spinnerpicklist.setErrorEnabled(true);
                            isValid = false;
                        }
                    }
                }


                // Empty values and contactId are never sent.
                if (!(value == null || value.equals("") || fieldname.equals("contactId"))) {
                    if (isCustomField) {
                        customObject.addProperty(fieldname, value);
                    } else {
                        if (fieldname.equals("departmentId")) {
                            // Both lookups turn the chosen display name into an id and return -1
                            // when no name matches.
                            ticketJsonObject.addProperty(fieldname, getDepartmentId(value));
                        } else if (fieldname.equals("productId")) {
                            ticketJsonObject.addProperty(fieldname, getProductId(value));
                        } else {
                            ticketJsonObject.addProperty(fieldname, value);
                        }

                    }
                }
            }


        }

        // customFields is added only when at least one custom value exists.
        if (customObject.size() != 0)
            ticketJsonObject.add("customFields", customObject);
        // Each uploaded attachment contributes only its server id to the uploads array.
        if (uploadsArr.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < uploadsArr.size(); i++) {
                jsonArray.add(((DeskAttachment) uploadsArr.get(i)).getId());
            }
            ticketJsonObject.add("uploads", jsonArray);
        }
        if (isValid) {
            // isSendPressed plus the menu refresh hides send and attach while the request runs.
            isSendPressed = true;
            getActivity().supportInvalidateOptionsMenu();
            progressBar.setVisibility(View.VISIBLE);

            newTicketViewModel.createNewTicket(ticketJsonObject, ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn()).observe(this, new Observer<DeskModelWrapper<DeskTicketResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskTicketResponse> wrapper) {
                    // Picks the add-ticket failure message for the base class before handleError
                    // may run.
                    serverMsgResource = R.string.desk_library_msg_add_ticket_failed;
                    ZohoDeskPortalSDK deskPortalSDK = ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext());
                    if (wrapper.getErrorModel() != null) {
                        handleError(wrapper.getErrorModel(),true);
                        // The SDK's add-ticket callback gets either the error or the created
                        // ticket, never both.
                        deskPortalSDK.triggerAddTicketCallback(null, wrapper.getErrorModel());
                    } else if (wrapper.getData() != null) {
                        Toast.makeText(getContext(), getResources().getString(R.string.desk_library_newticket_success), Toast.LENGTH_SHORT).show();
                        deskPortalSDK.triggerAddTicketCallback(wrapper.getData(), null);
                    }
                    // The activity finishes after either outcome, so a failed send does not leave
                    // the form open for another try.
                    getActivity().finish();
                }
            });
        }
    }


    /**
     * Matches by portal name, not by name, and returns the first match or -1.
     */
    private long getDepartmentId(String name) {
        for (int i = 0; i < departmentsList.size(); i++) {
            DeskDepartment dept = departmentsList.get(i);
            if (dept.getPortalName().equals(name))
                return dept.getId();

        }
        return -1;

    }

    /**
     * Returns the id of the first product with the given name, or -1; the name comes from the
     * product spinner.
     */
    private long getProductId(String name) {
        for (int i = 0; i < productList.size(); i++) {
            DeskProductResponse pro = productList.get(i);
            if (pro.getProductName().equals(name))
                return pro.getId();

        }
        return -1;

    }

    /**
     * Resets each form child: label spinners go to their first item, text inputs and multiselect
     * text are emptied, and plain checkboxes are checked.
     */
    private void updateView(LinearLayout ticketValuesLayout) {
        LinearLayout layout;
        TextInputLayout inpatLayout;

        for (int i = 0; i < ticketValuesLayout.getChildCount(); i++) {
            View childView = ticketValuesLayout.getChildAt(i);
            if (childView instanceof DeskLabelTextSpinner) {
                ((DeskLabelTextSpinner) childView).getSpinner().setSelection(0);

            } else if (childView instanceof CheckBox) {
                ((CheckBox) childView).setChecked(true);
            } else if (childView instanceof TextInputLayout) {
                inpatLayout = (TextInputLayout) childView;
                inpatLayout.getEditText().setText("");
            } else if (childView instanceof LinearLayout) {
                layout = (LinearLayout) childView;
                ((DeskMultiSelectSpinner) layout.getChildAt(1)).setText("");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns null data, so nothing is read.
        if (requestCode == FILE_CHOOSE_REQUEST) {
            if (data!=null)
                new GetAttachmentDataTask(getContext(), data,null).execute();
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // On success, the photo's details are read from camUri and sent through the usual size
            // check and upload.
            if (camUri != null) {
                DeskLocalAttachment attachmentPojo;
                attachmentPojo = DeskUtil.getInstance(getContext()).getFileDataFrmFileCam(camUri);
                if (attachmentPojo != null)
                    checkAndAddAttachments(attachmentPojo);
                else
                    Toast.makeText(getContext(), getResources().getString(R.string.desk_library_newticket_file_error), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CAMERA_REQUEST && camUri != null) {
            // A cancelled or failed capture deletes the empty MediaStore entry created before
            // launch.
            getActivity().getContentResolver().delete(camUri, null, null);
        }
    }

    /**
     * Hides the error layout and shows the spinner before loading again from the department step.
     */
    @Override
    protected void retry() {
        mErrorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        initFetch();
    }

    /**
     * Turns the picker result into local attachment records off the main thread, with a modal
     * progress dialog while it runs. onPostExecute runs on the main thread and hands each record
     * to checkAndAddAttachments.
     */
    private class GetAttachmentDataTask extends AsyncTask<String, Void, ArrayList<DeskLocalAttachment>> {
        Intent data;
        AlertDialog prog;
        Context context;
        Uri uri;

        public GetAttachmentDataTask(Context con, Intent datra, Uri uri) {
            data = datra;
            context = con;
            this.uri=uri;
        }

        @Override
        protected ArrayList<DeskLocalAttachment> doInBackground(String... strings) {
            ArrayList<DeskLocalAttachment> list = new ArrayList<>();
            // A given uri is converted on its own. Otherwise several picked files come from
            // ClipData and a single one from getData.
            if(uri!=null){
                list.add(covertURIToAttachment(uri));
            }else{
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // Picked multiple files
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        list.add(covertURIToAttachment(clipData.getItemAt(i).getUri()));
                    }
                } else {
                    // Picked single files
                    if (data.getData() != null) {
                        list.add(covertURIToAttachment(data.getData()));
                    }
                }
            }

            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<DeskLocalAttachment> attachmentPojos) {
            for (DeskLocalAttachment attachment : attachmentPojos) {
                checkAndAddAttachments(attachment);
            }
            // Dismissal can fail when the dialog's window is already gone. That exception is
            // ignored and the reference is cleared in every case.
            try {
                if (prog != null && prog.isShowing())
                    prog.dismiss();
            } catch (IllegalArgumentException e) {
            } finally {
                prog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View layout = getLayoutInflater().inflate(R.layout.layout_progress_dialog, null);
            builder.setCancelable(false);
            builder.setView(layout);
            prog = builder.create();
            prog.show();
        }

        /**
         * Builds a local attachment from a uri. For file uris the name, size and type come from
         * the file and its extension; for other uris the type comes from the content resolver and
         * the name and size from a query. Missing columns leave the size unset.
         */
        private DeskLocalAttachment covertURIToAttachment(Uri uri) {
            DeskLocalAttachment attachmentPojo = new DeskLocalAttachment();
            attachmentPojo.setDataUri(uri);
            if ("file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                attachmentPojo.setName(file.getName());
                attachmentPojo.setSize(file.length());

                // Get the File extension
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                if(fileExtension!=null)
                    attachmentPojo.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension));
            } else {
                // The MIME type may be null when the provider does not report one.
                attachmentPojo.setMimeType(getContext().getContentResolver().getType(uri));
                String[] projection = new String[]{
                        OpenableColumns.DISPLAY_NAME,
                        OpenableColumns.SIZE,
                        MediaStore.Images.Media.DATA
                };
                Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                // A column the provider does not return gives index -1, and that value is skipped.
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (cursor.moveToFirst()) {
                    if (nameIndex != -1) {
                        attachmentPojo.setName(cursor.getString(nameIndex));
                    }

                    if (sizeIndex != -1) {
                        attachmentPojo.setSize(cursor.getLong(sizeIndex));
                    }
                }
                cursor.close();
                }
                // Without a name from the query, the uri's last path segment names the file.
                if (attachmentPojo.getName() == null) {
                    attachmentPojo.setName(uri.getLastPathSegment());
                }
            }
            return attachmentPojo;
        }
    }

    /**
     * Accepts a file under 20 MB (1000-based), adds a row for it with a progress bar and a remove
     * button, and starts its upload. For example, 25,000,000 bytes is 25.0 and is rejected with a
     * toast, while 19,999,999 bytes is about 19.99 and is accepted. The displayed size uses
     * 1024-based units instead.
     */
    private void checkAndAddAttachments(final DeskLocalAttachment attachment) {
        double size_in_mb = ((attachment.getSize()) / (1000.0 * 1000));
        if (size_in_mb < 20.0) {

            final LinearLayout layout = mRootView.findViewById(R.id.deskTicketAttachmentLayout);

            final View attachViewLayout = getActivity().getLayoutInflater().inflate(R.layout.desk_attach_layout, layout, false);
            attachViewLayout.setTag(attachment.getName());

            final TextView fileName = attachViewLayout.findViewById(R.id.tvAttachmentName);
            final ImageView fileTypeImageView = attachViewLayout.findViewById(R.id.attachment_image_type);
            final TextView fileSize = attachViewLayout.findViewById(R.id.tvAttachmentSize);
            final ProgressBar attachProgressBar = attachViewLayout.findViewById(R.id.attachmentProgressBar);
            final ImageView removeAttachIcon = attachViewLayout.findViewById(R.id.attachment_image_download);
            // This index replaces the name tag set just above. The remove button and the upload
            // observer both find the row by this Integer tag.
            attachViewLayout.setTag(tobeUploadAttachmentIndex);
            attachProgressBar.setVisibility(View.VISIBLE);


            fileTypeImageView.setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
            fileName.setText(attachment.getName());
            TypedValue typedValue = new TypedValue();
            // Index 0 is colorControlNormal, used to tint the remove icon, and index 1 is the hint
            // color for the file name. The array is recycled in the runnable after its last use.
            final TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorControlNormal, android.R.attr.textColorHint});
            fileName.setTextColor(typedArray.getColor(1, 0));

            fileSize.setText(readableFileSize(attachment.getSize()));

            // Removing an uploaded file only drops it from uploadedIds. Removing a pending one
            // also lowers attachmentsCount, so sending is not blocked by an upload nobody is
            // waiting for.
            removeAttachIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (uploadedIds.get((int) attachViewLayout.getTag()) != null) {
                        uploadedIds.remove((int) attachViewLayout.getTag());
                    } else {
                        tobeUploadedIds.remove((int) attachViewLayout.getTag());
                        attachmentsCount--;
                    }
                    layout.removeView(attachViewLayout);

                }
            });
            // This runs on the main thread, so the runnable runs at once and the row is on screen
            // before the upload observer can look it up.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Drawable removeDrawable = DrawableHelper.withContext(getContext())
                            .withColor(typedArray.getColor(0, 0))
                            .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_clear_24dp))
                            .tint()
                            .get();
                    typedArray.recycle();
                    removeAttachIcon.setImageDrawable(removeDrawable);
                    layout.addView(attachViewLayout);
                    fieldsContainerScroll.fullScroll(View.FOCUS_UP);
                }
            });

            DeskAttachment uploadJson = new DeskAttachment();
            uploadJson.setName(attachment.getName());
            uploadJson.setSize(String.valueOf(attachment.getSize()));

            // The counter and the pending entry are set before the upload starts, so sendTicket
            // sees the file as pending right away.
            attachmentsCount++;
            tobeUploadedIds.put(tobeUploadAttachmentIndex, uploadJson);

            // A final copy of the index for the observer, because the field is incremented after
            // the call.
            final int currentProcessingIndex = tobeUploadAttachmentIndex;
            newTicketViewModel.upload(attachment.getMimeType(), attachment.getName(), attachment.getDataUri(), currentProcessingIndex).observe(this, new Observer<DeskModelWrapper<DeskAttachment>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskAttachment> wrapper) {
                    // On failure, the row is removed, and the counter is lowered only if the entry
                    // was still pending, since the user may already have removed it.
                    if (wrapper.getErrorModel() != null) {
                        serverMsgResource = R.string.desk_library_newticket_file_error;
                        handleError( wrapper.getErrorModel(),true);

                        if (tobeUploadedIds.remove(currentProcessingIndex) != null) {
                            attachmentsCount--;
                        }
                        layout.removeView(attachViewLayout);
                        uploadAttachmentIndex++;
                    } else if (wrapper.getData() != null && tobeUploadedIds.get(wrapper.getData().getIndex()) != null) {
                        // The row is looked up by the index tag it was given when it was added.
                        View sv = layout.findViewWithTag(wrapper.getData().getIndex());
                        ProgressBar progressBarUpload = sv.findViewById(R.id.attachmentProgressBar);
                        progressBarUpload.setVisibility(View.GONE);
                        tobeUploadedIds.remove(wrapper.getData().getIndex());
                        uploadedIds.put(wrapper.getData().getIndex(), wrapper.getData());
                        uploadAttachmentIndex++;
                        attachmentsCount--;
                    } else if (wrapper.getData() != null || wrapper.getErrorModel() != null) {
                        uploadAttachmentIndex++;
                    }
                }
            });

            // Advanced only for accepted files, so rejected files use up no index.
            tobeUploadAttachmentIndex++;

        } else {
            // The toast is shown through runOnUiThread, as the row is in the accepted branch.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), getResources().getString(R.string.desk_library_newticket_file_size_error), Toast.LENGTH_LONG).show();
                }
            });
        }


    }


    /**
     * Lists the standard field names createViews may show: the first list for guests, the second
     * for signed-in users. The signed-in list has no contactName or email.
     */
    private void initFields() {
        String[] arr1, arr2;
        arr1 = new String[]{"subject", "departmentId", "uploads"
                , "contactName", "phone", "email", "description", "productId", "classification", "priority", "customFields", "category", "subCategory"};
        arr2 = new String[]{"subject", "departmentId", "uploads", "phone", "description", "productId", "classification", "priority", "customFields", "customFields", "category", "subCategory"};
        unauthenticatedFields = new ArrayList<>(Arrays.asList(arr1));
        authenticatedFields = new ArrayList<>(Arrays.asList(arr2));
    }

    /**
     * Fills the entity table and builds the pattern from its four characters. setCharAt swaps the
     * trailing pipe for a closing parenthesis, giving ("|'|<|>) with one capture group.
     */
    private void intHTMLParse() {
        codeKeys.put("\"", "&quot;");  //" - double-quote
        codeKeys.put("'", "&#39;");  //' - single-quote
        codeKeys.put("<", "&lt;");   //< - less-than
        codeKeys.put(">", "&gt;");   //> - greater-than
        StringBuffer sbStr = new StringBuffer();

        sbStr.append("(");
        sbStr.append("\"|");
        sbStr.append("'|");
        sbStr.append("<|");
        sbStr.append(">|");
        sbStr.setCharAt(sbStr.length() - 1, ')');
        patternHTML = Pattern.compile(sbStr.toString());
    }


    /**
     * Replaces each double quote, single quote, < and > with its HTML entity. For example, "<a>"
     * becomes "&lt;a&gt;". Null or empty input is returned unchanged.
     */
    private String parseDescription(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        Matcher matcher = patternHTML.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // Group 1 is the matched character and keys the table. No entity contains $ or
            // backslash, which appendReplacement would treat specially.
            matcher.appendReplacement(sb, codeKeys.get(matcher.group(1)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Checks storage permission before the camera. Without it, isCameraOption is set and the
     * storage prompt is shown; a grant reopens the camera through onRequestPermissionsResult.
     */
    private void openCameraIntent() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            isCameraOption = true;
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_READ_EXTERNAL);
        } else {
            onAttachFrmCamera();
        }
    }

    /**
     * Creates an empty MediaStore image entry and asks the camera app to write into it. With no
     * camera app the entry is deleted and a toast is shown. A SecurityException leads to a camera
     * permission request, and a grant comes back here through onRequestPermissionsResult.
     */
    private void onAttachFrmCamera() {
        ContentValues values = new ContentValues();
        camUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, camUri);
        try {
            startActivityForResult(callCameraApplicationIntent, CAMERA_REQUEST);
        } catch (ActivityNotFoundException e) {
            if (camUri != null) {
                getActivity().getContentResolver().delete(camUri, null, null);
            }
            Toast.makeText(getContext(), R.string.des_library_no_app_message, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA}, PERMISSIONS_CAMERA);
            }
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window holding the given view; text fields call it on focus
        // loss.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but isLogsFileAttached limits the logs attachment to one attempt
        // per fragment instance.
        checkAndAttachLogsFile();

    }

    private void checkAndAttachLogsFile() {
        // Only a non-empty logs path that has not been tried yet is attached. The flag is set
        // before the attempt, so a missing file or an exception is not retried.
        if (!TextUtils.isEmpty(DeskUtil.getInstance(getContext()).getLogsFilepath()) && !isLogsFileAttached) {
            isLogsFileAttached = true;
            try {
                File logsFile = new File(DeskUtil.getInstance(getContext()).getLogsFilepath());
                if (!logsFile.exists()) {
                    DeskUtil.checkAndLogMessage("Specified logs file does not exist");
                } else {
                    DeskLocalAttachment attachmentData = new DeskLocalAttachment();
                    attachmentData.setDataUri(Uri.fromFile(logsFile));
                    attachmentData.setName(logsFile.getName());
                    attachmentData.setSize(logsFile.length());
                    // Get the File extension
                    String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(logsFile).toString());
                    if(fileExtension!=null)
                        attachmentData.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension));
                    // The logs file goes through the same 20 MB check and upload as a picked file.
                    checkAndAddAttachments(attachmentData);
                }
            } catch (Exception e) {
                DeskUtil.checkAndLogMessage("Exception occured while attaching the logs file");
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the fields of a known department and hides the department spinner, since there is
     * nothing to choose.
     */
    private void handleSingledDept(Long departmentId){
        mCurrentDepartmentId = departmentId;
        fieldsContainerScroll.setVisibility(View.VISIBLE);
        fetchTicketsFields(mCurrentDepartmentId);
        departmentsSpinner.setVisibility(View.GONE);
    }
}
