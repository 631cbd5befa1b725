package yoga.app.core.shared.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One workout guide: a title, an optional demo image under assets/demo/ (empty for none) and its
 * steps in order.
 */
public class Guide {
    public String title = "";
    public String image = "";
    public List<String> steps = new ArrayList<>();
}
