package app.model;

/*
 * First-commit lines that were taken out of ParcelCreator with nothing in their place (kinds 0, 8, 11, 12, 13,
 * 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27 and 28 among them, with the members and imports that
 * went with them). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ParcelCreator.java, first-commit line 11
import com.google.android.gms.common.data.DataHolder;
// ParcelCreator.java, first-commit lines 34-48
            case 0: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                ByteArrayParcelable payload = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': id = ParcelReader.readInt(in, header); break;
                        case '\u0002': payload = (ByteArrayParcelable) ParcelReader.readParcelable(in, header, ByteArrayParcelable.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new DeviceRecord(id, payload);
            }
// ParcelCreator.java, first-commit lines 156-172
            case 8: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                int statusCode = 0;
                String message = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': message = ParcelReader.readString(in, header); break;
                        case '\u0002': id = ParcelReader.readInt(in, header); break;
                        case '\u0003': statusCode = ParcelReader.readInt(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new LabeledCounter(message, id, statusCode);
            }
// ParcelCreator.java, first-commit lines 211-520
            case 11: {
                int end = ParcelReader.readObjectEnd(in);
                String message = null;
                DataHolder holder = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': message = ParcelReader.readString(in, header); break;
                        case '\u0002': holder = (DataHolder) ParcelReader.readParcelable(in, header, DataHolder.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new DataRecord(message, holder);
            }
            case 12: {
                int end = ParcelReader.readObjectEnd(in);
                String id = null;
                int kind = 0;
                String name = null;
                boolean nearby = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': id = ParcelReader.readString(in, header); break;
                        case '\u0003': name = ParcelReader.readString(in, header); break;
                        case '\u0004': kind = ParcelReader.readInt(in, header); break;
                        case '\u0005': nearby = ParcelReader.readBoolean(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new NodeEntry(id, kind, name, nearby);
            }
            case 13: {
                int end = ParcelReader.readObjectEnd(in);
                int statusCode = 0;
                AssetInfo item = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0003': item = (AssetInfo) ParcelReader.readParcelable(in, header, AssetInfo.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new IndexedRecord(statusCode, item);
            }
            case 14: {
                int end = ParcelReader.readObjectEnd(in);
                String id = null;
                long timestamp = 0;
                String message = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': id = ParcelReader.readString(in, header); break;
                        case '\u0003': message = ParcelReader.readString(in, header); break;
                        case '\u0004': timestamp = ParcelReader.readLong(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new TimedRecord(timestamp, id, message);
            }
            case 15: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                String message = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': id = ParcelReader.readInt(in, header); break;
                        case '\u0003': message = ParcelReader.readString(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new TitledRecord(id, message);
            }
            case 16: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                ObjectEntry item = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': id = ParcelReader.readInt(in, header); break;
                        case '\u0003': item = (ObjectEntry) ParcelReader.readParcelable(in, header, ObjectEntry.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new ObjectRecord(id, item);
            }
            case 17: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': id = ParcelReader.readInt(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new CountRecord(id);
            }
            case 18: {
                int end = ParcelReader.readObjectEnd(in);
                String message = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': message = ParcelReader.readString(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new TextRecord(message);
            }
            case 19: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                int statusCode = 0;
                byte[] payload = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': id = ParcelReader.readInt(in, header); break;
                        case '\u0002': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0003': payload = ParcelReader.readByteArray(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new BlobRecord(payload, id, statusCode);
            }
            case 20: {
                int end = ParcelReader.readObjectEnd(in);
                int statusCode = 0;
                int id = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0003': id = ParcelReader.readInt(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new PairRecord(statusCode, id);
            }
            case 21: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': id = ParcelReader.readInt(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new SingleCount(id);
            }
            case 22: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                long timestamp = 0;
                ArrayList<TimedRecord> entries = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': id = ParcelReader.readInt(in, header); break;
                        case '\u0003': timestamp = ParcelReader.readLong(in, header); break;
                        case '\u0004': entries = ParcelReader.readTypedList(in, header, TimedRecord.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new TimedList(id, timestamp, entries);
            }
            case 23: {
                int end = ParcelReader.readObjectEnd(in);
                byte statusCode = 0;
                byte id = 0;
                String message = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': statusCode = ParcelReader.readByte(in, header); break;
                        case '\u0003': id = ParcelReader.readByte(in, header); break;
                        case '\u0004': message = ParcelReader.readString(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new ByteRecord(statusCode, id, message);
            }
            case 24: {
                int end = ParcelReader.readObjectEnd(in);
                int statusCode = 0;
                String id = null;
                String name = null;
                String message = null;
                String subject = null;
                String value = null;
                String type = null;
                byte enabled = 0;
                byte auto = 0;
                byte unsafe = 0;
                byte primary = 0;
                String sound = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0002': statusCode = ParcelReader.readInt(in, header); break;
                        case '\u0003': id = ParcelReader.readString(in, header); break;
                        case '\u0004': name = ParcelReader.readString(in, header); break;
                        case '\u0005': message = ParcelReader.readString(in, header); break;
                        case '\u0006': subject = ParcelReader.readString(in, header); break;
                        case '\u0007': value = ParcelReader.readString(in, header); break;
                        case '\b': type = ParcelReader.readString(in, header); break;
                        case '\t': enabled = ParcelReader.readByte(in, header); break;
                        case '\n': auto = ParcelReader.readByte(in, header); break;
                        case '\u000b': unsafe = ParcelReader.readByte(in, header); break;
                        case '\u000c': primary = ParcelReader.readByte(in, header); break;
                        case '\r': sound = ParcelReader.readString(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new DetailedRecord(statusCode, id, name, message, subject, value, type, enabled, auto, unsafe, primary, sound);
            }
            case 25: {
                int end = ParcelReader.readObjectEnd(in);
                String id = null;
                String name = null;
                LabeledCounter protocol = null;
                String address = null;
                String message = null;
                Float sound = null;
                FlaggedList httpTransactions = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': id = ParcelReader.readString(in, header); break;
                        case '\u0002': name = ParcelReader.readString(in, header); break;
                        case '\u0003': protocol = (LabeledCounter) ParcelReader.readParcelable(in, header, LabeledCounter.CREATOR); break;
                        case '\u0004': address = ParcelReader.readString(in, header); break;
                        case '\u0005': message = ParcelReader.readString(in, header); break;
                        case '\u0006': sound = ParcelReader.readFloatObject(in, header); break;
                        case '\u0007': httpTransactions = (FlaggedList) ParcelReader.readParcelable(in, header, FlaggedList.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new CompositeRecord(id, name, protocol, address, message, sound, httpTransactions);
            }
            case 26: {
                int end = ParcelReader.readObjectEnd(in);
                ArrayList<CompositeRecord> items = null;
                int id = 0;
                LabeledCounter wakefulIntent = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': id = ParcelReader.readInt(in, header); break;
                        case '\u0002': items = ParcelReader.readTypedList(in, header, CompositeRecord.CREATOR); break;
                        case '\u0003': wakefulIntent = (LabeledCounter) ParcelReader.readParcelable(in, header, LabeledCounter.CREATOR); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new LinkedRecord(id, items, wakefulIntent);
            }
            case 27: {
                int end = ParcelReader.readObjectEnd(in);
                ArrayList values = null;
                boolean endsWithSplit = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': endsWithSplit = ParcelReader.readBoolean(in, header); break;
                        case '\u0002': values = ParcelReader.readList(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new FlaggedList(values, endsWithSplit);
            }
            case 28: {
                int end = ParcelReader.readObjectEnd(in);
                int id = 0;
                boolean endsWithSplit = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001': id = ParcelReader.readInt(in, header); break;
                        case '\u0002': endsWithSplit = ParcelReader.readBoolean(in, header); break;
                        default: ParcelReader.skipField(in, header); break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new FlaggedCount(id, endsWithSplit);
            }
            default:
                return new androidx.fragment.app.b_2(in);
// ParcelCreator.java, first-commit line 528
            case 0: return new DeviceRecord[size];
// ParcelCreator.java, first-commit line 536
            case 8: return new LabeledCounter[size];
// ParcelCreator.java, first-commit lines 539-558
            case 11: return new DataRecord[size];
            case 12: return new NodeEntry[size];
            case 13: return new IndexedRecord[size];
            case 14: return new TimedRecord[size];
            case 15: return new TitledRecord[size];
            case 16: return new ObjectRecord[size];
            case 17: return new CountRecord[size];
            case 18: return new TextRecord[size];
            case 19: return new BlobRecord[size];
            case 20: return new PairRecord[size];
            case 21: return new SingleCount[size];
            case 22: return new TimedList[size];
            case 23: return new ByteRecord[size];
            case 24: return new DetailedRecord[size];
            case 25: return new CompositeRecord[size];
            case 26: return new LinkedRecord[size];
            case 27: return new FlaggedList[size];
            case 28: return new FlaggedCount[size];
            default:
                return new androidx.fragment.app.b_2[size];
