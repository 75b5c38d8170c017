package net.duohuo.magappx.main.user;

import net.duohuo.magappx.main.login.PhoneBindActivity;

/**
 * The router's "phoneToBind" page (账号与安全's phone row): the logged-in account binds a new
 * phone by its SMS code, as {@link PhoneBindActivity} does.
 */
public class ChangePhoneActivity extends PhoneBindActivity {
}
