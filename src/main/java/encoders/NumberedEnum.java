package encoders;

import com.google.firebase.encoders.proto.ProtoEnum;

/** Firebase's proto enum (getNumber), under the name the messaging event enums implement. */
public interface NumberedEnum extends ProtoEnum {
}
