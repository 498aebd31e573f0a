package app.landing;

/*
 * First-commit lines that were taken out of LandingClickListener with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LandingClickListener.java, first-commit lines 19-20
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.k0_2;
// LandingClickListener.java, first-commit line 22
import com.google.crypto.tink.shaded.protobuf.W_2;
// LandingClickListener.java, first-commit line 305
                DataBinderMapperImpl binderMapperImpl = BinderMapper.mapper;
