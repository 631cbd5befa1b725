/* Stand-in for library code that R8 merged into app.history.HistoryDaoImpl (a service component): only the members HistoryDaoImpl calls. */
package services;

import android.app.Application;
import android.os.Handler;

public class ServiceComponent {
    public ServiceComponent(Application application, Handler handler, MainThreadExecutor executor, Storage storage, RequestClient client, Object adsComponent, settings.Settings settings, Loader loader) {
    }
}
