package wearable.parcel;

import app.paywall.ParcelReader;

import app.model.NamedIndex;
import app.model.ConnectionConfigHolder;
import app.model.ConnectionConfigArray;
import app.model.NodeListHolder;
import app.model.DataEventHolder;
import app.model.NamedValue;
import app.model.NodeEntry;
import app.model.Location2;
import app.model.IntPairParcelable;
import app.model.ByteArrayParcelable;
import app.model.IntListParcelable;
import app.model.ThemeHolder;
import app.model.FlagIndex;
import app.model.ElementHolder;
import app.model.DescriptorHolderA;
import app.model.DescriptorHolderB;
import app.model.BooleanIndex;
import app.model.FlaggedIndex;
import app.model.FlagPair;
import app.model.NamedList;
import app.model.FlaggedName;
import app.model.ParcelTriple;
import app.model.AssetInfo;
import app.model.CountHolder;
import app.model.SingleInt;
import app.model.SingleIntHolder;
import app.model.IntNamed;
import app.model.ConfigRecord;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Term;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
  public final int type;

  public TypedParcelCreator(int type) {
    this.type = type;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (this.type) {
      case 0: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int filterType = 0;
        Uri uri = null;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0001') {
            if (type != '\u0002') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              filterType = ParcelReader.readInt(parcel, param);
            }
          } else {
            uri = (Uri) ParcelReader.readParcelable(parcel, param, Uri.CREATOR);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new UriFilter(uri, filterType);
      }
      case 1: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int maskFlags = 0;
        int maskValues = 0;
        boolean maskEnabled = false;
        String maskPattern0 = null;
        String maskPattern1 = null;
        String maskPattern2 = null;
        int param;
        while (parcel.dataPosition() < parcelEnd) {
          param = parcel.readInt();
          switch ((char) param) {
            case '\u0001':
              maskFlags = ParcelReader.readInt(parcel, param);
              break;
            case '\u0002':
              maskPattern0 = ParcelReader.readString(parcel, param);
              break;
            case '\u0003':
              maskEnabled = ParcelReader.readBoolean(parcel, param);
              break;
            case '\u0004':
              maskPattern1 = ParcelReader.readString(parcel, param);
              break;
            case '\u0005':
              maskPattern2 = ParcelReader.readString(parcel, param);
              break;
            case '\u0006':
              maskValues = ParcelReader.readInt(parcel, param);
              break;
            default:
              ParcelReader.skipUnknown(parcel, param);
              break;
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new Term(maskFlags, maskValues, maskPattern0, maskPattern1, maskPattern2, maskEnabled);
      }
      case 2: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        String entryName = null;
        ArrayList entryList = null;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              entryList = ParcelReader.readTypedList(parcel, param, NodeEntry.CREATOR);
            }
          } else {
            entryName = ParcelReader.readString(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new NamedList(entryName, entryList);
      }
      case 3: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int assetRef = 0;
        int assetIndex = 0;
        int assetDuration = 0;
        AssetInfo asset = null;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              if (type != '\u0004') {
                if (type != '\u0005') {
                  ParcelReader.skipUnknown(parcel, param);
                } else {
                  assetRef = ParcelReader.readInt(parcel, param);
                }
              } else {
                assetDuration = ParcelReader.readInt(parcel, param);
              }
            } else {
              assetIndex = ParcelReader.readInt(parcel, param);
            }
          } else {
            asset = (AssetInfo) ParcelReader.readParcelable(parcel, param, AssetInfo.CREATOR);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new ParcelTriple(asset, assetIndex, assetDuration, assetRef);
      }
      case 4: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        String assetId = null;
        String assetPath = null;
        String assetUrl = null;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              if (type != '\u0004') {
                ParcelReader.skipUnknown(parcel, param);
              } else {
                assetUrl = ParcelReader.readString(parcel, param);
              }
            } else {
              assetPath = ParcelReader.readString(parcel, param);
            }
          } else {
            assetId = ParcelReader.readString(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new AssetInfo(assetId, assetPath, assetUrl);
      }
      case 5: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int countValue = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          if ((char) param != '\u0002') {
            ParcelReader.skipUnknown(parcel, param);
          } else {
            countValue = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new CountHolder(countValue);
      }
      case 6: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        boolean flag = false;
        String labelName = null;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0001') {
            if (type != '\u0002') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              flag = ParcelReader.readBoolean(parcel, param);
            }
          } else {
            labelName = ParcelReader.readString(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new FlaggedName(labelName, flag);
      }
      case 7: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int valueId = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          if ((char) param != '\u0002') {
            ParcelReader.skipUnknown(parcel, param);
          } else {
            valueId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new SingleInt(valueId);
      }
      case 8: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int idValue = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          if ((char) param != '\u0002') {
            ParcelReader.skipUnknown(parcel, param);
          } else {
            idValue = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new SingleIntHolder(idValue);
      }
      case 9: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        String value0 = null;
        int value1 = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0001') {
            if (type != '\u0002') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              value0 = ParcelReader.readString(parcel, param);
            }
          } else {
            value1 = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new IntNamed(value1, value0);
      }
      case 10: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        ArrayList optionList = null;
        String optionText = null;
        Long optionLong = null;
        int optionCount = 0;
        boolean flagA = false;
        boolean flagB = false;
        boolean flagC = false;
        boolean flagD = false;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          switch ((char) param) {
            case '\u0001':
              optionCount = ParcelReader.readInt(parcel, param);
              break;
            case '\u0002':
              flagA = ParcelReader.readBoolean(parcel, param);
              break;
            case '\u0003':
              flagB = ParcelReader.readBoolean(parcel, param);
              break;
            case '\u0004':
              flagC = ParcelReader.readBoolean(parcel, param);
              break;
            case '\u0005':
              flagD = ParcelReader.readBoolean(parcel, param);
              break;
            case '\u0006':
              optionList = ParcelReader.readTypedList(parcel, param, FlaggedName.CREATOR);
              break;
            case '\u0007':
              optionText = ParcelReader.readString(parcel, param);
              break;
            case '\b':
              int headerLen = ParcelReader.readSize(parcel, param);
              if (headerLen == 0) {
                optionLong = (Long) null;
              } else {
                ParcelReader.checkSize(parcel, headerLen, 8);
                optionLong = parcel.readLong();
              }
              break;
            default:
              ParcelReader.skipUnknown(parcel, param);
              break;
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new ConfigRecord(optionCount, flagA, flagB, flagC, flagD, optionList, optionText, optionLong);
      }
      case 11: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        String itemPath = null;
        String itemType = null;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              itemType = ParcelReader.readString(parcel, param);
            }
          } else {
            itemPath = ParcelReader.readString(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new DataItemAssetParcelable(itemPath, itemType);
      }
      case 12: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        Uri contentUri = null;
        Bundle bundleData = null;
        byte[] rawData = null;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0004') {
              if (type != '\u0005') {
                ParcelReader.skipUnknown(parcel, param);
              } else {
                rawData = ParcelReader.readByteArray(parcel, param);
              }
            } else {
              bundleData = ParcelReader.readBundle(parcel, param);
            }
          } else {
            contentUri = (Uri) ParcelReader.readParcelable(parcel, param, Uri.CREATOR);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new Location2(contentUri, bundleData, rawData);
      }
      case 13: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              secondValue = ParcelReader.readInt(parcel, param);
            }
          } else {
            firstValue = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new IntPairParcelable(firstValue, secondValue);
      }
      case 14: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        byte[] data = null;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          if ((char) param != '\u0001') {
            ParcelReader.skipUnknown(parcel, param);
          } else {
            data = ParcelReader.readByteArray(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new ByteArrayParcelable(data);
      }
      case 15: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        ArrayList valueArray = null;
        int valueCount = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              valueArray = ParcelReader.readTypedList(parcel, param, NamedList.CREATOR);
            }
          } else {
            valueCount = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new IntListParcelable(valueArray, valueCount);
      }
      case 16: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        AppTheme themeRef = null;
        int themeFlags = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              themeRef = (AppTheme) ParcelReader.readParcelable(parcel, param, AppTheme.CREATOR);
            }
          } else {
            themeFlags = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new ThemeHolder(themeFlags, themeRef);
      }
      case 17: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int signalId = 0;
        boolean signalFlag = false;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0001') {
            if (type != '\u0002') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              signalFlag = ParcelReader.readBoolean(parcel, param);
            }
          } else {
            signalId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new FlagIndex(signalId, signalFlag);
      }
      case 18: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        NamedList namedEntry = null;
        int namedIndex = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              namedEntry = (NamedList) ParcelReader.readParcelable(parcel, param, NamedList.CREATOR);
            }
          } else {
            namedIndex = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new ElementHolder(namedIndex, namedEntry);
      }
      case 19: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        ParcelFileDescriptor pfd = null;
        int descriptorId = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              pfd = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, param, ParcelFileDescriptor.CREATOR);
            }
          } else {
            descriptorId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new DescriptorHolderA(descriptorId, pfd);
      }
      case 20: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        ParcelFileDescriptor pfdB = null;
        int descriptorIdB = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              pfdB = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, param, ParcelFileDescriptor.CREATOR);
            }
          } else {
            descriptorIdB = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new DescriptorHolderB(descriptorIdB, pfdB);
      }
      case 21: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int boolId = 0;
        boolean boolVal = false;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              boolVal = ParcelReader.readBoolean(parcel, param);
            }
          } else {
            boolId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new BooleanIndex(boolId, boolVal);
      }
      case 22: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int flaggedId = 0;
        boolean flaggedA = false;
        boolean flaggedB = false;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              if (type != '\u0004') {
                ParcelReader.skipUnknown(parcel, param);
              } else {
                flaggedB = ParcelReader.readBoolean(parcel, param);
              }
            } else {
              flaggedA = ParcelReader.readBoolean(parcel, param);
            }
          } else {
            flaggedId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new FlaggedIndex(flaggedId, flaggedA, flaggedB);
      }
      case 23: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        int pairId = 0;
        boolean pairFlag = false;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              pairFlag = ParcelReader.readBoolean(parcel, param);
            }
          } else {
            pairId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new FlagPair(pairId, pairFlag);
      }
      case 24: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        String deviceName = null;
        int deviceId = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              deviceName = ParcelReader.readString(parcel, param);
            }
          } else {
            deviceId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new NamedIndex(deviceId, deviceName);
      }
      case 25: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        ConnectionConfiguration connConfig = null;
        int connId = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              connConfig = (ConnectionConfiguration) ParcelReader.readParcelable(parcel, param, ConnectionConfiguration.CREATOR);
            }
          } else {
            connId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new ConnectionConfigHolder(connId, connConfig);
      }
      case 26: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        ConnectionConfiguration[] connArray = null;
        int connCount = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              connArray = (ConnectionConfiguration[]) ParcelReader.readTypedArray(parcel, param, ConnectionConfiguration.CREATOR);
            }
          } else {
            connCount = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new ConnectionConfigArray(connCount, connArray);
      }
      case 27: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        ArrayList nodeList = null;
        int nodeIndex = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              nodeList = ParcelReader.readTypedList(parcel, param, NodeEntry.CREATOR);
            }
          } else {
            nodeIndex = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new NodeListHolder(nodeList, nodeIndex);
      }
      case 28: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        Location2 locationRef = null;
        int locationId = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              locationRef = (Location2) ParcelReader.readParcelable(parcel, param, Location2.CREATOR);
            }
          } else {
            locationId = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new DataEventHolder(locationId, locationRef);
      }
      default: {
        int parcelEnd = ParcelReader.readHeader(parcel);
        String nodeLabel = null;
        int nodeValue = 0;
        while (parcel.dataPosition() < parcelEnd) {
          int param = parcel.readInt();
          char type = (char) param;
          if (type != '\u0002') {
            if (type != '\u0003') {
              ParcelReader.skipUnknown(parcel, param);
            } else {
              nodeLabel = ParcelReader.readString(parcel, param);
            }
          } else {
            nodeValue = ParcelReader.readInt(parcel, param);
          }
        }
        ParcelReader.finishHeader(parcel, parcelEnd);
        return new NamedValue(nodeValue, nodeLabel);
      }
    }
  }

  @Override
  public final Object[] newArray(int size) {
    switch (this.type) {
      case 0: return new UriFilter[size];
      case 1: return new Term[size];
      case 2: return new NamedList[size];
      case 3: return new ParcelTriple[size];
      case 4: return new AssetInfo[size];
      case 5: return new CountHolder[size];
      case 6: return new FlaggedName[size];
      case 7: return new SingleInt[size];
      case 8: return new SingleIntHolder[size];
      case 9: return new IntNamed[size];
      case 10: return new ConfigRecord[size];
      case 11: return new DataItemAssetParcelable[size];
      case 12: return new Location2[size];
      case 13: return new IntPairParcelable[size];
      case 14: return new ByteArrayParcelable[size];
      case 15: return new IntListParcelable[size];
      case 16: return new ThemeHolder[size];
      case 17: return new FlagIndex[size];
      case 18: return new ElementHolder[size];
      case 19: return new DescriptorHolderA[size];
      case 20: return new DescriptorHolderB[size];
      case 21: return new BooleanIndex[size];
      case 22: return new FlaggedIndex[size];
      case 23: return new FlagPair[size];
      case 24: return new NamedIndex[size];
      case 25: return new ConnectionConfigHolder[size];
      case 26: return new ConnectionConfigArray[size];
      case 27: return new NodeListHolder[size];
      case 28: return new DataEventHolder[size];
      default: return new NamedValue[size];
    }
  }
}
