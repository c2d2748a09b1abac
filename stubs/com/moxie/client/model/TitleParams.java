// Stand-in for the Moxie SDK's title bar settings (not served); the app passes it through unset.
package com.moxie.client.model;

import java.io.Serializable;

public class TitleParams implements Serializable {
}
