/*
 * Shows one attachment passed in through fragment arguments. onCreateView works out the MIME type
 * from the file name and decides whether the file is a previewable image, meaning any image type
 * except GIF. onActivityCreated sets up DeskAttachmentsViewModel, then downloads an image right
 * away or shows a download/view panel for other files. A finished download reaches openAttachment,
 * which records the path, enables the share menu, and either shows a downsampled bitmap or hands
 * the file to another app through a FileProvider URI. mFilePath, mIsImg and mIsAttachAvailable are
 * the state shared between these steps and the menu callbacks.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskAttachmentsViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

/**
 * Attachment fragment shows a single attachment, either as an image preview or with an option
 * to open it.
 */
public class DeskAttachmentFragment extends DeskBaseFragment {

    private ImageView mAttachmentView;
    private ImageView mAttachmentTypeView;
    private View mAttachmentContainer;
    private String mFilePath, mFiletype;
    /**
     * Identifiers for the view model request. They stay -1 when the arguments do not supply them.
     */
    private long mId1 = -1, mId2 = -1;
    private DeskAttachmentResponse mAttachmentData;
    /**
     * mIsImg is decided once in onCreateView. mIsAttachAvailable becomes true only after
     * openAttachment finds the downloaded file, and it controls the share menu item.
     */
    private boolean mIsImg, mIsAttachAvailable = false;
    /**
     * Attachment kind passed to viewModel.init. It defaults to 1 when the argument is absent.
     */
    private int type = 1;
    private DeskAttachmentsViewModel viewModel;
    private ProgressBar mProgressBar;
    private DeskFileHandler fileHandler;
    /**
     * Tapping the panel hides it. For an image already downloaded it opens the file in another
     * app. Otherwise, including every non-image file, it shows progress and starts the download,
     * whose result goes through openAttachment.
     */
    private View.OnClickListener mAttachDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAttachmentContainer.setVisibility(View.GONE);
            if (mIsImg && mFilePath != null) {
                File file = new File(mFilePath);
                if (file.exists()) {
                    showViewOption(file);
                }
            } else {
                showHideDownloadProgress(null, View.VISIBLE);
                startDownload();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId1 = getArguments().getLong("attachmentId1", -1);
            mId2 = getArguments().getLong("attachmentId2", -1);
            type = getArguments().getInt("attachmentType", 1);
            // The attachment metadata is stored under a key taken from a string resource.
            // onCreateView reads its name without a null check, so callers must supply it.
            mAttachmentData = getArguments().getParcelable(getString(R.string.desk_library_community_topic_attachment_data));
        }
        // Needed so onCreateOptionsMenu and the share item are used.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desk_attachment, container, false);
        mAttachmentContainer = view.findViewById(R.id.desk_forum_attach_container);
        mAttachmentView = view.findViewById(R.id.desk_forum_attach_image);
        mAttachmentTypeView = view.findViewById(R.id.desk_forum_attch_type_image);
        mProgressBar = view.findViewById(R.id.desk_forum_attach_progress_bar);
        mAttachmentContainer.setOnClickListener(mAttachDownloadClickListener);
        String name;  // To handle special characters in file name
        try {
            // The name is URL-encoded and "+" is turned into %20 before the extension is read,
            // because the extension is extracted as from a URL. For example, "my file.PDF" becomes
            // "my%20file.PDF", giving the extension "PDF", which is then lowercased.
            name = URLEncoder.encode(mAttachmentData.getName(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            name = mAttachmentData.getName();
        }
        String fileExt = MimeTypeMap.getFileExtensionFromUrl(name);
        if (!TextUtils.isEmpty(fileExt)) {  // Setting to lower case for extra safety
            fileExt = fileExt.toLowerCase();
        }
        // Gives null for unknown extensions. The checks below treat that as a file that is not an
        // image.
        mFiletype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
        if (!TextUtils.isEmpty(mFiletype)) { // Setting to lower case for extra safety
            mFiletype = mFiletype.toLowerCase();
        }
        // True for types such as image/png or image/jpeg. It is false for image/gif, non-image
        // types and an unknown type, so those take the download/view path.
        mIsImg = (!TextUtils.isEmpty(mFiletype)) && mFiletype.startsWith("image/") && !mFiletype.endsWith("gif");
        // Uses the application context so the file handler holds no reference to the activity.
        fileHandler = DeskFileHandler.getInstance(getContext().getApplicationContext());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        // The view model is scoped to this fragment and must be initialised with the type and
        // repository before initFetch asks it for the attachment.
        viewModel = new ViewModelProvider(this).get(DeskAttachmentsViewModel.class);
        viewModel.init(type, repository);
        initFetch();
    }

    private void initFetch() {
        // Images are fetched at once for inline preview. Other files only show the panel until the
        // user taps it.
        if (mIsImg) {
            startDownload();
        } else {
            handleOtherFileType();
        }
    }

    private void startDownload() {
        // Observes with this fragment as lifecycle owner, so results stop arriving once it is
        // destroyed.
        viewModel.getAttachment(mId1, mId2, mAttachmentData).observe(this, new Observer<DeskModelWrapper<HashMap>>() {
            @Override
            public void onChanged(DeskModelWrapper<HashMap> mapModelWrapper) {
                // An error shows the error handling and falls back to the download panel. The data
                // check below still runs independently.
                if (mapModelWrapper.getErrorModel() != null) {
                    handleError(mapModelWrapper.getErrorModel(), true);
                    handleOtherFileType();
                }
                if (mapModelWrapper.getData() != null) {
                    // The result map is read as one entry: the first key is the downloaded file
                    // path and its value is the tag.
                    Set set = mapModelWrapper.getData().keySet();
                    String path = String.valueOf(set.iterator().next());
                    String tag = String.valueOf(mapModelWrapper.getData().get(path));
                    openAttachment(path, tag);
                }

            }
        });
    }

    /**
     * Used after the attachment is downloaded and ready to view. Shows the image in an ImageView,
     * or options to view the file otherwise
     *
     * @param filePath The path of the downloaded file
     * @param tag      The attachment tag
     */
    public void openAttachment(String filePath, String tag) {
        mFilePath = filePath;
        // Progress is hidden before the file check, so it also disappears when the file is
        // missing.
        showHideDownloadProgress(tag, View.GONE);
        File file = new File(filePath);
        // If no file exists at the path, nothing further is shown and sharing stays disabled.
        if (file.exists()) {
            mIsAttachAvailable = true;
            // Invalidates the menu so onPrepareOptionsMenu runs again and shows the share item.
            enableShare();
            if (mIsImg) {
                // Downsampled decoding. A null bitmap, meaning the decode failed, falls back to
                // the download/view panel.
                Bitmap bitmap = decodeFile(filePath);
                if (bitmap != null) {
                    mAttachmentView.setImageBitmap(bitmap);
                    mAttachmentContainer.setVisibility(View.GONE);
                    mAttachmentView.setVisibility(View.VISIBLE);
                } else {
                    handleOtherFileType();
                }
            } else {
                // Non-image files open straight away in another app once downloaded.
                showViewOption(file);
            }
        }
    }

    private void showViewOption(File file) {
        changeDownloadOption();
        Uri fileUri;
        // The authority is the package name plus ".provider", and it must match a FileProvider
        // declared by the host app or getUriForFile throws.
        String authority_view = getActivity().getPackageName() + ".provider";
        fileUri = FileProvider.getUriForFile(getActivity(), authority_view, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, DeskUtil.getMimeType(file.getName()));
        // Grants the receiving app temporary read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The activity starts only when some app can handle the type. Otherwise only the panel's
        // label changes.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Shows or hides the progress bar for ongoing downloads
     *
     * @param tag  The attachment tag
     * @param show The visibility to apply to the progress bar
     */
    public void showHideDownloadProgress(String tag, int show) {
        // Does nothing when the progress bar has not been bound yet. The tag argument does not
        // affect the result.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(show);
        }
    }

    private void handleOtherFileType() {
        showHideDownloadProgress(null, View.GONE);
        mAttachmentContainer.setVisibility(View.VISIBLE);
        mAttachmentTypeView.setImageResource(DeskUtil.getAttachmentResource(mAttachmentData.getName()));
        TextView view = (TextView) mAttachmentContainer.findViewById(R.id.desk_forum_attach_download);
        view.setVisibility(View.VISIBLE);
        // If the file is already stored locally from an earlier download, the label switches from
        // download to view.
        String path = fileHandler.getAttachmentPath(mAttachmentData.getId(), mAttachmentData.getName());
        if (new File(path).exists()) {
            changeDownloadOption();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_desk_attach, menu);
    }

    /**
     * Used to control the share option visibility based on attachment availability
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Share is visible only after openAttachment has confirmed the file exists.
        MenuItem mMenuItem = menu.findItem(R.id.action_share);
        if (mIsAttachAvailable) {
            mMenuItem.setVisible(true);
        } else {
            mMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri fileUri;
            String authority_share = getActivity().getPackageName() + ".provider";
            // The share URI uses the same provider authority as the view path. mFilePath is set by
            // then because the item is hidden until openAttachment runs.
            fileUri = FileProvider.getUriForFile(getActivity(), authority_share, new File(mFilePath));
            // Uses the MIME type derived from the file name. It may be null for unknown
            // extensions.
            intent.setType(mFiletype);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            getActivity().startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void changeDownloadOption() {
        mAttachmentContainer.setVisibility(View.VISIBLE);
        TextView view = (TextView) mAttachmentContainer.findViewById(R.id.desk_forum_attach_download);
        // Relabels the panel action from download to view and leaves the click listener as it is.
        view.setText(getText(R.string.desk_library_community_topic_attachment_view));
    }

    private void enableShare() {
        // A null activity, for example after the fragment is detached, skips the menu refresh.
        if (getActivity() != null) {
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    @Override
    protected void retry() {
        // mErrorLayout belongs to the base fragment. Retry hides it, shows progress and repeats
        // the initial fetch path.
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        initFetch();
    }

    /**
     * Decodes a bitmap from the given file, downsampled towards the requested width and height
     * to keep memory use low.
     *
     * @param imageFile the image file
     * @param reqWidth  the requested width
     * @param reqHeight the requested height
     * @return Bitmap on success
     * null if couldn't open file
     */
    public static Bitmap decodeFile(File imageFile, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into options, without allocating
            // pixels. A second stream is needed for the real decode.
            options.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(imageFile)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // The sample size computed from the real dimensions shrinks the decoded bitmap by that
            // factor in each direction.
            decodeOptions.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            try (FileInputStream decodeStream = new FileInputStream(imageFile)) {
                return BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
            }
        } catch (IOException e) {

        }
        // Reached when either stream cannot be opened or read.
        return null;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // No downsampling when the image already fits within both requested sizes.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                // Doubles while both halved sides still reach the request. For 4000x3000 with a
                // request of 1000x1000, the halves are 2000 and 1500. Size 1 passes, giving 2. At
                // size 2 the values are 1000 and 750, and 750 is below 1000, so 2 is returned.
                inSampleSize *= 2;
            }
        }

        // Always a power of two and at least 1.
        return inSampleSize;
    }

    public static Bitmap decodeFile(String filePath) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.Options option = new BitmapFactory.Options();
        // option is used for a bounds-only pass. Its sample size is copied into options for the
        // pixel decode.
        option.inJustDecodeBounds = true;
        option.inSampleSize = 1;
        // Retry with a larger sample size while decoding runs out of memory
        while (option.inSampleSize <= 15) {
            try {
                BitmapFactory.decodeFile(filePath, option);
                // Each attempt uses the current sample size for the full decode. A successful
                // decode leaves the loop.
                options.inSampleSize = option.inSampleSize;
                bitmap = BitmapFactory.decodeFile(filePath, options);
                break;
            } catch (OutOfMemoryError ofm) {
                // On OutOfMemoryError the sample size grows by 3, so attempts use 1, 4, 7, 10 and
                // 13. After 13 fails, the size reaches 16, the loop ends, and null is returned.
                option.inSampleSize += 3;
            }
        }
        // Null when every attempt ran out of memory, or when BitmapFactory could not decode the
        // file.
        return bitmap;
    }
}
