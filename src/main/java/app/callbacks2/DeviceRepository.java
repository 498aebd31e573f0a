package app.callbacks2;

/**
 * The device chooser's session handler: the screen that carries out the removal the chooser
 * confirms (DeviceListActivity, which DialogClickListener casts it back to).
 */
public interface DeviceRepository {
}
