// Stand-in for dmax's SpotsDialog: a plain AlertDialog showing a loading message, without the
// animated spots.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class SpotsDialog extends AlertDialog {

    public SpotsDialog(Context context) {
        super(context);
        setMessage("Loading...");
    }
}
