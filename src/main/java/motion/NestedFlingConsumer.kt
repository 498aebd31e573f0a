package motion

import f1.a_2
import geometry.VelocityUnpacker
import packing.FloatPacker
import packing.VelocityPacker
import units.DeviceDetails2

internal class NestedFlingConsumer(
    private val transform: (parentVelocity: Float) -> Float,
    private val dispatcher: suspend (Float) -> Float
) : a_2 {

    override fun I(source: Int, available: Long): Long {
        // Only source 1 is handled; every other source returns 0L.
        if (source == 1) {
            val matchArea = VelocityUnpacker.vertical(available)
            if (matchArea < 0f) {
                return FloatPacker.pack(
                    0f,
                    transform(matchArea).toFloat()
                )
            }
        }
        return 0L
    }

    override fun v(consumed: Long, source: Int, available: Long): Long {
        if (source == 1) {
            val defVerticalScrollEnabled = VelocityUnpacker.vertical(available)
            if (defVerticalScrollEnabled > 0f) {
                return FloatPacker.pack(
                    0f,
                    transform(defVerticalScrollEnabled).toFloat()
                )
            }
        }
        return 0L
    }

    override suspend fun x(available: Long): DeviceDetails2 {
        // x reads the velocity with DeviceDetails2.vertical rather than VelocityUnpacker, and
        // whatever dispatcher returns becomes the vertical part of the result.
        val unconsumed = dispatcher(DeviceDetails2.vertical(available))
        return DeviceDetails2(
            VelocityPacker.pack(
                0f,
                unconsumed.toFloat()
            )
        )
    }
}
