/*
 * Groups named Int values into nested singleton objects by category (id, layout, color, string,
 * style, mipmap, xml), so other code can refer to a value by name instead of by its raw number.
 */
package com.sylario.eideapp

object R {

    object id {
        @JvmField var main: Int = 2131230963
    }

    object layout {
        @JvmField var activity_main: Int = 2131427356
    }

    object color {
        @JvmField var black: Int = 2131034145
        @JvmField var white: Int = 2131034889
        @JvmField var blue: Int = 2131034146
        @JvmField var gray: Int = 2131034207
        @JvmField var lightGray: Int = 2131034210
    }

    object string {
        @JvmField var app_name: Int = 2131689500
    }

    object style {
        @JvmField var Theme_Eide: Int = 2131755560
        @JvmField var Base_Theme_Eide: Int = 2131755097
    }

    object mipmap {
        @JvmField var icon: Int = 2131558400
    }

    object xml {
        @JvmField var data_extraction_rules: Int = 2131886081
        @JvmField var backup_rules: Int = 2131886080
        @JvmField var file_provider: Int = 2131886082
        @JvmField var widget1: Int = 2131886083
        @JvmField var widget2: Int = 2131886084
        @JvmField var widget3: Int = 2131886085
        @JvmField var widget4: Int = 2131886086
    }
}
