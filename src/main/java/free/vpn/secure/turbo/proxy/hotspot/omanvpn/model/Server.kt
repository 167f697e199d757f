/*
 * Describes one server entry, with its ovpn data, credentials and display fields, and makes it
 * Parcelable so it can travel between Android components. writeToParcel flattens the fields, the
 * secondary constructor reads them back, and CREATOR exposes that constructor to the framework.
 * isSelected is the only mutable field.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn.model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.Timestamp

data class Server(
    val id: String?,
    val title: String?,
    val country: String?,
    val flagUrl: String?,
    val ovpn: String?,
    val ovpnUserName: String?,
    val ovpnUserPassword: String?,
    val createdAt: Timestamp?,
    var isSelected: Boolean = false,
    val signalScore: String? = "4",
    val planType: String?,
    val isAdView: Boolean = false
): Parcelable {
    /**
     * Values must be read in exactly the order writeToParcel writes them, because reordering
     * either side shifts every later field. The default of "4" for signalScore does not apply
     * here, since readString passes any null through.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Timestamp::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(country)
        parcel.writeString(flagUrl)
        parcel.writeString(ovpn)
        parcel.writeString(ovpnUserName)
        parcel.writeString(ovpnUserPassword)
        // A null createdAt is written as a null marker and read back as null.
        parcel.writeParcelable(createdAt, flags)
        // Booleans are stored as 1 or 0, and the constructor treats any nonzero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(signalScore)
        parcel.writeString(planType)
        parcel.writeByte(if (isAdView) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets the framework find this factory, and newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Server> {
        override fun createFromParcel(parcel: Parcel): Server {
            return Server(parcel)
        }

        override fun newArray(size: Int): Array<Server?> {
            return arrayOfNulls(size)
        }
    }

}
