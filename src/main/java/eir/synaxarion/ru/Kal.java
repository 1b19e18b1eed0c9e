/*
 * Widget whose superclass constructor binds it to the Russian-language calendar service.
 */
package eir.synaxarion.ru;

import eir.synaxarion.AbstractKalWidget;

public class Kal extends AbstractKalWidget {
	public Kal() {
		super(KalService.class);
	}
}
