# one item of the language list: Type Name Parent Left Top Width Height [key=value ...]
Label ListPanelLabel2 - 8 0 -1 -1 textcolor=#FF1B2A49
