/*
 * Holds stream-decryption, key-registration and pager-accessibility code that reuses the same four
 * fields (params, nonce, cipher, secretKey), casting them to a different type in each method.
 * initStream reads a header into a byte nonce and derives an AES key, and decryptSegment then
 * decrypts each segment with that key and nonce, so initStream must run first. addPrimitive stores
 * a primitive in the map held in cipher, under a prefix built from the key's output prefix type,
 * and may keep the primary entry in nonce. configurePager rebuilds the ViewPager2 page actions
 * from the current item, item count, orientation and layout direction.
 */
package app.security;

/*
 * First-commit lines that were taken out of StreamDecryptor with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// StreamDecryptor.java, first-commit lines 5-7
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
// StreamDecryptor.java, first-commit lines 29-34
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
// StreamDecryptor.java, first-commit lines 37-44
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import keyset.Identifier;
import keyset.PrimitiveEntry;
// StreamDecryptor.java, first-commit lines 72-271
    @Override
    public synchronized void initStream(ByteBuffer ciphertext, byte[] aad)
            throws GeneralSecurityException {
        // The buffer must hold exactly the header, with nothing before or after it; a segment
        // passed here by mistake is rejected before any byte is consumed.
        if (ciphertext.remaining() != ((StreamParams) this.params).getHeaderSize()) {
            throw new InvalidAlgorithmParameterException("Invalid header length");
        }
      // The header's first byte must repeat the header size, which checks that the header's own
      // length field agrees with the configured parameters.
      int firstByte = ciphertext.get();
        if (firstByte != ((StreamParams) this.params).getHeaderSize()) {
            throw new GeneralSecurityException("Invalid ciphertext");
        }
        // Read order is the header layout: the size byte, then saltSize salt bytes, then a 7-byte
        // nonce; each get advances the buffer's position.
        nonce = new byte[7];
        byte[] rawSalt = new byte[((StreamParams) this.params).saltSize];
        ciphertext.get(rawSalt);
        ciphertext.get((byte[]) nonce);
        // The per-stream key comes from the key material, the configured salt, the salt read from
        // this header and the associated data, so a different aad gives a different key and
        // decryption fails.
        byte[] derivedKey = KeyDerivation.derive(((StreamParams) this.params).keyMaterial, ((StreamParams) this.params).salt, rawSalt,
                aad, ((StreamParams) this.params).saltSize);
        this.secretKey = new SecretKeySpec(derivedKey, "AES");
        this.cipher = CipherFactory.instance.engine.getCipher("AES/GCM/NoPadding");
    }

    @Override
    public synchronized void decryptSegment(
            ByteBuffer ciphertextSegment,
            int segmentNr,
            boolean isLastSegment,
            ByteBuffer plaintextSegment)
            throws GeneralSecurityException {
        // The cipher is initialised again for every segment with a GCM spec built from the nonce,
        // the segment number and the last-segment flag, so each segment is checked on its own; the
        // method is synchronized because all calls share one cipher.
        GCMParameterSpec params = StreamParams.makeGcmSpec((byte[]) this.nonce, segmentNr, isLastSegment);
        ((Cipher) this.cipher).init(Cipher.DECRYPT_MODE, (SecretKeySpec) this.secretKey, params);
        ((Cipher) this.cipher).doFinal(ciphertextSegment, plaintextSegment);
    }

    /**
     * Adds a primitive for the given key, grouped by the key's output prefix.
     *
     * @param keyEntry key the primitive belongs to; only ENABLED keys are accepted
     * @param isPrimary whether the primitive also becomes the primary one
     */
    public void addPrimitive(Object fullPrimitive, Object primitive, Keyset.Key keyEntry, boolean isPrimary)
            throws GeneralSecurityException {
        if (this.cipher == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        if (fullPrimitive == null && primitive == null) {
            throw new GeneralSecurityException(
                    "at least one of the `fullPrimitive` or `primitive` must be set");
        }
        // Keys with any status other than ENABLED are rejected before anything is added to the
        // map.
        if (keyEntry.getStatus() != KeyStatusType.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }

        ConcurrentHashMap<Identifier, List<PrimitiveEntry>> primitiveMap =
                (ConcurrentHashMap<Identifier, List<PrimitiveEntry>>) this.cipher;
        // RAW keys carry no ID requirement, so null is passed; every other prefix type passes the
        // key id to the parser.
        Integer idRequirement =
                (keyEntry.getOutputPrefixType() == OutputPrefixType.RAW) ? null : keyEntry.getKeyId();
        Key parsed =
                MutableSerializationRegistry.globalInstance().parseKeyWithLegacyFallback(
                		ProtoKeySerialization.create(keyEntry.getKeyData().getTypeUrl(), 
                				keyEntry.getKeyData().getValue(), 
                				keyEntry.getKeyData().getKeyMaterialType(), 
                				keyEntry.getOutputPrefixType(), idRequirement));
        byte[] identifier;
        // For key id 5, TINK gives the five bytes 01 00 00 00 05 and CRUNCHY or LEGACY give 00 00
        // 00 00 05, because ByteBuffer writes the int big-endian; RAW uses the shared RAW prefix.
        switch (keyEntry.getOutputPrefixType()) {
            case CRUNCHY:
            case LEGACY:
                identifier =
                        ByteBuffer.allocate(5)
                                .put((byte) 0)
                                .putInt(keyEntry.getKeyId())
                                .array();
                break;
            case TINK:
                identifier =
                        ByteBuffer.allocate(5)
                                .put((byte) 1)
                                .putInt(keyEntry.getKeyId())
                                .array();
                break;
            case RAW:
                identifier =  CryptoFormat.RAW_PREFIX;
                break;
            default:
                throw new GeneralSecurityException("unknown output prefix type");
        }
        PrimitiveEntry primitiveEntry =
                new PrimitiveEntry(
                        fullPrimitive,
                        primitive,
                        identifier,
                        keyEntry.getStatus(),
                        keyEntry.getOutputPrefixType(),
                        keyEntry.getKeyId(),
                        keyEntry.getKeyData().getTypeUrl(),
                        parsed);
        List<PrimitiveEntry> newCipher = new ArrayList<PrimitiveEntry>();
        newCipher.add(primitiveEntry);
		byte[] ciper = primitiveEntry.identifier;
		// The map key gets its own copy of the identifier bytes, so the key does not share an
		// array with the entry.
		byte[] id = ciper != null ? Arrays.copyOf(ciper, ciper.length) :null;
		Identifier identifierKey = new Identifier(id);
        // A new one-entry list is stored first; if an equal key already held a list, it is
        // replaced by the old entries followed by the new one, so entries sharing a prefix keep
        // insertion order and the stored lists are unmodifiable.
        List<PrimitiveEntry> oldCipher = primitiveMap.put(identifierKey, Collections.unmodifiableList(newCipher));
        if (oldCipher != null) {
            List<PrimitiveEntry> combinedCipher = new ArrayList<PrimitiveEntry>();
            combinedCipher.addAll(oldCipher);
            combinedCipher.add(primitiveEntry);
            primitiveMap.put(identifierKey, Collections.unmodifiableList(combinedCipher));
        }

        // Only one primary may be set; a second isPrimary call throws, but its entry has already
        // been added to the map by then.
        if (isPrimary) {
            if (this.nonce != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            this.nonce = primitiveEntry;
        }
    }

    public void configurePager() {
        ViewPager2 viewPager = (ViewPager2) params;
        int actionPageLeft = android.R.id.accessibilityActionPageLeft;
        int actionPageRight = android.R.id.accessibilityActionPageRight;
        int actionPageUp = android.R.id.accessibilityActionPageUp;
        int actionPageDown = android.R.id.accessibilityActionPageDown;

        // Clear the page actions before adding the ones that currently apply
        AccessibilityHelper.removeAccessibilityAction(viewPager, actionPageLeft);
        // Each removal is followed by setAccessibilityState(viewPager, 0), so all four page
        // actions are cleared even if the pager then has none to offer.
        AccessibilityHelper.setAccessibilityState(viewPager, 0);
        AccessibilityHelper.removeAccessibilityAction(viewPager, actionPageRight);
        AccessibilityHelper.setAccessibilityState(viewPager, 0);
        AccessibilityHelper.removeAccessibilityAction(viewPager, actionPageUp);
        AccessibilityHelper.setAccessibilityState(viewPager, 0);
        AccessibilityHelper.removeAccessibilityAction(viewPager, actionPageDown);
        AccessibilityHelper.setAccessibilityState(viewPager, 0);

        // With no adapter, no items, or user input turned off, the method returns after clearing,
        // so no page action remains.
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();
        if (itemCount == 0 || !viewPager.mUserInputEnabled) {
            return;
        }

        int orientation = viewPager.getOrientation();
        ViewPagerHandler previousAction = (ViewPagerHandler) cipher;
        TaggedWrapper nextAction = (TaggedWrapper) secretKey;

        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In right-to-left layouts the next page lies to the left, so forward maps to
            // page-left and backward to page-right.
            boolean isRtl = viewPager.mLayoutManager.getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL;
            int forwardActionId = isRtl ?  android.R.id.accessibilityActionPageLeft :  android.R.id.accessibilityActionPageRight;
            int backwardActionId = isRtl ?  android.R.id.accessibilityActionPageRight :  android.R.id.accessibilityActionPageLeft;

            // With 3 items, current item 0 gets only the forward action, item 1 gets both, and
            // item 2 gets only the backward action.
            if (viewPager.mCurrentItem < itemCount - 1) {
                AccessibilityHelper.addAccessibilityAction(viewPager, new AccessibilityAction(forwardActionId, (String) null), nextAction);
            }
            if (viewPager.mCurrentItem > 0) {
                AccessibilityHelper.addAccessibilityAction(viewPager, new AccessibilityAction(backwardActionId, (String) null), previousAction);
            }
        } else {
            // Vertical pagers use page-down for the next item and page-up for the previous one,
            // with the same bounds as the horizontal case.
            if (viewPager.mCurrentItem < itemCount - 1) {
                AccessibilityHelper.addAccessibilityAction(viewPager, new AccessibilityAction(  android.R.id.accessibilityActionPageDown, (String) null), nextAction);
            }
            if (viewPager.mCurrentItem > 0) {
                AccessibilityHelper.addAccessibilityAction(viewPager, new AccessibilityAction(  android.R.id.accessibilityActionPageUp, (String) null), previousAction);
            }
        }
    }
