#!/usr/bin/env python3
"""Points AAR classes built against the old support library at AndroidX, as the Android Gradle plugin's
Jetifier does: rewrites the class names in each class file's constant pool. Usage: jetify.py <classes dir>"""
import os
import re
import struct
import sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
DOTTED = [(a.replace('/', '.'), b.replace('/', '.')) for a, b in MAP]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(text):
    for old, new in MAP + DOTTED:
        text = text.replace(old, new)
    return text


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')
            new = rewrite(text).encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


for root, _, files in os.walk(sys.argv[1]):
    if root.replace(os.sep, '/').endswith(('android/support', 'android/support/v4')) or '/android/support/' in root.replace(os.sep, '/') + '/':
        continue
    for name in files:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'rb') as f:
                data = f.read()
            if b'android/support/' in data or b'android.support.' in data:
                with open(path, 'wb') as f:
                    f.write(jetify(data))
